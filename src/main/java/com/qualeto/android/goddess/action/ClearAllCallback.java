package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.ToastUtils;

/**
 * Clears contact and message data once the server confirms; on failure it only shows the server's
 * message.
 */
class ClearAllCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;

    ClearAllCallback(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        if (response.isSuccess()) {
            // Both stores are cleared only on success.
            chatSessionManager.appModelManager.getContactDao().clearAll();
            chatSessionManager.appModelManager.getMessageDao().clearAll();
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }
}
