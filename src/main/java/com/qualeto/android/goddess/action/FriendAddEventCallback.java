/*
 * Serves report requests: it changes no local state and only posts an EmptyNotice with the
 * response code and message, whether the request succeeded or not.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.event2.EmptyNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

class FriendAddEventCallback implements ResponseCallback {
    final FriendActionManager friendManager;

    FriendAddEventCallback(FriendActionManager friendManager) {
        this.friendManager = friendManager;
    }

    @Override
    public void onResponse(ApiResponse response) {
        friendManager.postEvent(new EmptyNotice(response.getCode(), response.getMessage()));
    }
}
