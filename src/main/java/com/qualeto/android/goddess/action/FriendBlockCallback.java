/*
 * Completes a friend delete. It posts a ValueHolder with code, message and user id, and on success
 * removes the friend from the DAO and cache. The event is posted before that local removal runs.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.event2.ValueHolder;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

class FriendBlockCallback implements ResponseCallback {
    final String userId;
    final FriendActionManager friendManager;

    FriendBlockCallback(FriendActionManager friendManager, String userId) {
        this.friendManager = friendManager;
        this.userId = userId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        friendManager.postEvent(new ValueHolder(response.getCode(), response.getMessage(), userId));
        if (response.isSuccess()) {
            friendManager.removeLocalFriend(userId);
        }
    }
}
