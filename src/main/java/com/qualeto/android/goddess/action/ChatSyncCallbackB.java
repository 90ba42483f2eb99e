/*
 * Forwards any response directly to ChatSessionManager.handlePreviewsResponse without inspecting
 * it, the same handling as the other preview callbacks.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

class ChatSyncCallbackB implements ResponseCallback {
    final ChatSessionManager chatSessionManager;

    ChatSyncCallbackB(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        chatSessionManager.handlePreviewsResponse(response);
    }
}
