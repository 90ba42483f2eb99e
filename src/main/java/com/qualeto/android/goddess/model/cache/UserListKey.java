/*
 * Preference keys under which UserListCache stores each list; renaming a key leaves data saved
 * under the old name unread.
 */
package com.qualeto.android.goddess.model.cache;

enum UserListKey {

	FRIEND("user_list_friend"),

	BLACK_LIST("user_list_black_list"),

	MY_LIKED_GODDESS("user_list_my_liked_goddess"),

	LIKED_ME_BOYS("user_list_liked_me_boys"),

	VISITOR("user_list_visitors"),

	ACTIVE_USERS("active_users"),

    CHARM_ACTIONS("charm_actions");

	private String key;

	private UserListKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}
}
