/*
 * Completes a block request. On success, it marks the user blocked in the cache through
 * updateLocalFriend(userId, true). It then posts a MessageNotice whose true flag tells listeners
 * this was a block, whatever the outcome.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.event2.MessageNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

class FriendFollowCallback implements ResponseCallback {
    final String userId;
    final FriendActionManager friendManager;

    FriendFollowCallback(FriendActionManager friendManager, String userId) {
        this.friendManager = friendManager;
        this.userId = userId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.isSuccess()) {
            friendManager.updateLocalFriend(userId, true);
        }
        friendManager.postEvent(new MessageNotice(response.getCode(), response.getMessage(), true, userId));
    }
}
