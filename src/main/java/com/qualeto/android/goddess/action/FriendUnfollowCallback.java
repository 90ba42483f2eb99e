/*
 * Completes an unblock request. On success, it clears the user's blocked flag in the cache through
 * updateLocalFriend(userId, false). It then posts a MessageNotice whose false flag tells listeners
 * this was an unblock, whatever the outcome.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.event2.MessageNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

class FriendUnfollowCallback implements ResponseCallback {
    final String userId;
    final FriendActionManager friendManager;

    FriendUnfollowCallback(FriendActionManager friendManager, String userId) {
        this.friendManager = friendManager;
        this.userId = userId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.isSuccess()) {
            friendManager.updateLocalFriend(userId, false);
        }
        friendManager.postEvent(new MessageNotice(response.getCode(), response.getMessage(), false, userId));
    }
}
