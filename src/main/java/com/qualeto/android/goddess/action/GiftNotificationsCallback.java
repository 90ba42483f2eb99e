/*
 * Handles the reply to the hide-gift-notifications request from openGiftNotifications. On success
 * it empties the local gift notification store and removes the gift session. On failure it only
 * shows the server message as a toast.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.ToastUtils;

class GiftNotificationsCallback implements ResponseCallback{

    final ChatSessionManager chatManager;

    GiftNotificationsCallback(ChatSessionManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void onResponse(ApiResponse resp) {
        if(resp.isSuccess()){
            chatManager.model.getGiftNotificationStore().clearNotifications();
            chatManager.model.getSessionStore().removeGiftSession();
        }else{
            ToastUtils.showToast(resp.getMessage());
        }
    }
}
