/*
 * Keeps the user's relationship lists (friends, liked goddesses, blacklist, liked-me, visitors,
 * active users) and charm actions in memory. Each list is loaded lazily from the per-user
 * PreferenceCache as JSON under its UserListKey key, with an empty list as the default. Setters
 * clear and refill the same list object, so references that callers already hold stay current,
 * then write the whole list back. Adding or removing a friend or liked goddess also changes the
 * current user's count and saves that user through getGiftDao().saveUser. Blocking and unblocking
 * move a user between the blacklist and those lists.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.UserAction;
import com.qualeto.android.goddess.model.event3.UserActionListHolder;
import com.qualeto.android.goddess.model.event3.UserListHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserListCache extends BaseCache {
	/**
	 * One shared type token serves the three lists that use it, since the class has no state.
	 */
	private static TypeReference<List<User>> userListType = new UserListTypeReference();

	private List<User> friends;

	private List<User> likedGoddesses;

	private List<User> blackList;

	private List<User> likedMeBoys;

	private List<User> visitors;

	private List<User> activeUsers;

    private List<UserAction> charmActions;

    public UserListCache(SQLiteDatabase db) {
	}

	public List<User> getFriends() {
		if (friends == null) {
			friends = getStorage().get(userListType, UserListKey.FRIEND.getKey(), new ArrayList<User>());
		}
		return friends;
	}

    public void setFriends(List<User> friends) {
		// Marks every incoming user as a friend before storing, so the flag on these objects
		// matches the list.
		for (User u : friends) {
			u.setFriend(true);
		}
		// Calling getFriends() first loads the stored list if needed; clearing and refilling keeps
		// the same list instance.
		getFriends().clear();
		getFriends().addAll(friends);
		appModel.getGiftDao().cacheUsers(friends);
		getStorage().put(getFriends(), UserListKey.FRIEND.getKey());
	}

	public void addFriend(User friend) {
		friend.setFriend(true);
		// Inserted at the front with no check for an id already present, so a repeat call adds a
		// second entry.
		getFriends().add(0, friend);
		appModel.getGiftDao().saveUser(friend);
		getStorage().put(getFriends(), UserListKey.FRIEND.getKey());

		User currentUser = appModel.getCurrentUser();
		currentUser.getDetail().setFriendCount(Math.max(0, currentUser.getDetail().getFriendCount() + 1));
		appModel.getGiftDao().saveUser(currentUser);
	}

	public void removeFriend(String userId) {
        List<User> friends = getFriends();
		for (User user : friends) {
			// Removing inside the for-each loop works only because break follows at once; going on
			// iterating would throw ConcurrentModificationException.
			if (org.apache.commons.lang.StringUtils.equals(user.getId(), userId)) {
				friends.remove(user);

                User currentUser = appModel.getCurrentUser();
                // Math.max keeps the count from going negative. Example: a count of 0 becomes
                // max(0, -1) = 0.
                currentUser.getDetail().setFriendCount(Math.max(0, currentUser.getDetail().getFriendCount() - 1));
                appModel.getGiftDao().saveUser(currentUser);

                break;
            }
		}
		// The list is written back even when no id matched.
		getStorage().put(getFriends(), UserListKey.FRIEND.getKey());
	}

	public List<User> getVisitors() {
		if (visitors == null) {
			visitors = getStorage().get(userListType, UserListKey.VISITOR.getKey(), new ArrayList<User>());
		}
		return visitors;
	}

	public void setVisitors(List<User> visitors) {
		getVisitors().clear();
		getVisitors().addAll(visitors);
		appModel.getGiftDao().cacheUsers(visitors);
		getStorage().put(getVisitors(), UserListKey.VISITOR.getKey());
	}

	public List<User> getLikedGoddesses() {
		if (likedGoddesses == null) {
			likedGoddesses = getStorage().get(userListType, UserListKey.MY_LIKED_GODDESS.getKey(),
					new ArrayList<User>());
		}
		return likedGoddesses;
	}

	public void setLikedGoddesses(List<User> likedGoddesses) {
		getLikedGoddesses().clear();
		getLikedGoddesses().addAll(likedGoddesses);
		appModel.getGiftDao().cacheUsers(likedGoddesses);
		getStorage().put(getLikedGoddesses(), UserListKey.MY_LIKED_GODDESS.getKey());
	}

	public void addLikedGoddess(User user) {
		user.setLiked(true);
		getLikedGoddesses().add(0, user);
		appModel.getGiftDao().saveUser(user);
		getStorage().put(getLikedGoddesses(), UserListKey.MY_LIKED_GODDESS.getKey());

        User currentUser = appModel.getCurrentUser();
        currentUser.getDetail().setLikedCount(Math.max(0, currentUser.getDetail().getLikedCount() + 1));
        appModel.getGiftDao().saveUser(currentUser);
	}

	public void removeLikedGoddess(User user) {
		for (Iterator<User> it = getLikedGoddesses().iterator(); it.hasNext();) {
			User u = it.next();
			if (TextUtils.equals(u.getId(), user.getId())) {
				it.remove();

                User currentUser = appModel.getCurrentUser();
                currentUser.getDetail().setLikedCount(Math.max(0, currentUser.getDetail().getLikedCount() - 1));
                appModel.getGiftDao().saveUser(currentUser);

                break;
            }
		}
		getStorage().put(getLikedGoddesses(), UserListKey.MY_LIKED_GODDESS.getKey());
	}

	public List<User> getBlackList() {
		if (blackList == null) {
			blackList = getStorage().get(userListType, UserListKey.BLACK_LIST.getKey(), new ArrayList<User>());
		}
		return blackList;
	}

	public void setBlocked(User u, boolean block) {
		if (!block) {
			unblock(u);
		} else
			block(u);
	}

	public void block(User u) {
		// The user is flagged and put at the front of the blacklist, then dropped from friends
		// and, when the current user is not female, from liked goddesses. isFriend and isLiked
		// stay set on u, which is what lets unblock restore the user.
		u.setBlocked(true);
		getBlackList().add(0, u);
		appModel.getGiftDao().saveUser(u);
		getStorage().put(getBlackList(), UserListKey.BLACK_LIST.getKey());

        User currentUser = appModel.getCurrentUser();
		if (u.isFriend()) {
		    removeFriend(u.getId());
		}
		if (u.isLiked() && !currentUser.isFemale()) {
			removeLikedGoddess(u);
		}
        // Saves the current user again after any count changes made by removeFriend or
        // removeLikedGoddess.
        appModel.getGiftDao().saveUser(currentUser);
	}

	public void unblock(User u) {
		u.setBlocked(false);
		for (Iterator<User> it = getBlackList().iterator(); it.hasNext();) {
			User uu = it.next();
			if (TextUtils.equals(uu.getId(), u.getId())) {
				it.remove();
				break;
			}
		}
		appModel.getGiftDao().saveUser(u);
		getStorage().put(getBlackList(), UserListKey.BLACK_LIST.getKey());

        User currentUser = appModel.getCurrentUser();
		// Relies on the friend and liked flags kept through block; addFriend and addLikedGoddess
		// re-insert at the front and raise the counts.
		if (u.isFriend()) {
		    addFriend(u);
		}
		if (u.isLiked() && !currentUser.isFemale()) {
			addLikedGoddess(u);
		}
        appModel.getGiftDao().saveUser(currentUser);
	}

	public List<User> getLikedMeBoys() {
		if (likedMeBoys == null) {
			// Its own type token is created only on this first load.
			likedMeBoys = getStorage().get(new LikedMeBoysTypeReference(this), UserListKey.LIKED_ME_BOYS.getKey(),
					new ArrayList<User>());
		}
		return likedMeBoys;
	}

	public void setLikedMeBoys(List<User> likedMeBoys) {
		// Unlike the friend, visitor and liked-goddess setters, these users are not passed to
		// cacheUsers and no event is posted.
		getLikedMeBoys().clear();
		getLikedMeBoys().addAll(likedMeBoys);
		getStorage().put(getLikedMeBoys(), UserListKey.LIKED_ME_BOYS.getKey());
	}

	public List<User> getActiveUsers() {
		if (activeUsers == null) {
			activeUsers = getStorage().get(new ActiveUsersTypeReference(this), UserListKey.ACTIVE_USERS.getKey(),
					new ArrayList<User>());
		}
		return activeUsers;
	}

	public void setActiveUsers(List<User> activeUsers) {
		getActiveUsers().clear();
		getActiveUsers().addAll(activeUsers);
		getStorage().put(getActiveUsers(), UserListKey.ACTIVE_USERS.getKey());
		// Posts the live list, so receivers see later changes to it.
		postEvent(new UserListHolder(getActiveUsers()));
	}

    public List<UserAction> getCharmActions() {
        if (charmActions == null) {
            charmActions = getStorage().get(new CharmActionsTypeReference(this), UserListKey.CHARM_ACTIONS.getKey(), new ArrayList<UserAction>());
        }
        return charmActions;
    }

    public void setCharmActions(List<UserAction> charmActions) {
        getCharmActions().clear();
        getCharmActions().addAll(charmActions);
        getStorage().put(getCharmActions(), UserListKey.CHARM_ACTIONS.getKey());
        postEvent(new UserActionListHolder(getCharmActions()));
    }

    public void addCharmActions(List<UserAction> charmActions) {
        // Appends to the end, unlike the user adders, which insert at the front; the full list is
        // then stored and posted.
        getCharmActions().addAll(charmActions);
        getStorage().put(getCharmActions(), UserListKey.CHARM_ACTIONS.getKey());
        postEvent(new UserActionListHolder(getCharmActions()));
    }
}
