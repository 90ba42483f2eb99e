/*
 * Sends friend-related requests, each behind a progress dialog, and pairs each with a callback
 * that updates local state and posts an event. blockUser is paired with FriendFollowCallback,
 * unblockUser with FriendUnfollowCallback and deleteFriend with FriendBlockCallback. The two
 * helpers at the end are what those callbacks call after a successful reply.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.request.AddFriendRequest;
import com.qualeto.android.goddess.model.api.request.BlockUserRequest;
import com.qualeto.android.goddess.model.api.request.FriendDeleteRequest;
import com.qualeto.android.goddess.model.api.request.ReportUserRequest;
import com.qualeto.android.goddess.model.api.request.UnblockUserRequest;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

public class FriendActionManager extends BaseRequester {

    public void addFriend(BaseActivity activity, User friend) {
        requestWithDialog(activity, new AddFriendRequest(friend.getId()), new FriendAddCallback(this, friend));
    }

    public void report(BaseActivity activity, String userKey, String reason) {
        requestWithDialog(activity, new ReportUserRequest(userKey, reason), new FriendAddEventCallback(this));
    }

    public void blockUser(BaseActivity activity, String userId) {
        requestWithDialog(activity, new BlockUserRequest(userId), new FriendFollowCallback(this, userId));
    }

    public void unblockUser(BaseActivity activity, String roomId) {
        requestWithDialog(activity, new UnblockUserRequest(roomId), new FriendUnfollowCallback(this, roomId));
    }

    public void deleteFriend(BaseActivity activity, String userId) {
        requestWithDialog(activity, new FriendDeleteRequest(userId), new FriendBlockCallback(this, userId));
    }

    /**
     * Called after a successful delete. It marks the stored user as not a friend, saves it, and
     * then drops the id from the user cache.
     */
    void removeLocalFriend(String userId) {
        User local = model.getGiftDao().getUser(userId);
        local.setFriend(false);
        model.getGiftDao().saveUser(local);
        model.getUserCache().removeFriend(userId);
    }

    /**
     * followed becomes the cache's blocked flag: true after blockUser and false after unblockUser.
     * The stored user itself is not saved here.
     */
    void updateLocalFriend(String userId, boolean followed) {
        User local = model.getGiftDao().getUser(userId);
        model.getUserCache().setBlocked(local, followed);
    }
}
