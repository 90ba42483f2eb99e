/*
 * Carries a list of friend users, set at construction and handed back unchanged by getFriends.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

public class FriendListHolder {
    private List<User> friends;

    public FriendListHolder(List<User> friends) {
        this.friends = friends;
    }

    public List<User> getFriends() {
        return friends;
    }
}
