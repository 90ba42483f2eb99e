package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.ToastUtils;

/**
 * Drops the call notification session once the server confirms; on failure it only shows the server's message.
 */
class ClearChatsCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;

    ClearChatsCallback(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        if (response.isSuccess()) {
            chatSessionManager.model.getSessionStore().removeCallSession();
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

}
