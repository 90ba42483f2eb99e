package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.ToastUtils;

/**
 * Drops the hidden single-chat session locally once the server agrees; on failure it only shows the server's message.
 */
class BlockUserCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;
    final String userId;

    BlockUserCallback(ChatSessionManager chatSessionManager, String userId) {
        this.chatSessionManager = chatSessionManager;
        this.userId = userId;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        if (response.isSuccess()) {
            // Nothing changes locally unless the request succeeded.
            chatSessionManager.model.getSessionStore().removePrivateSession(userId);
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

}
