/*
 * Passes every response, successful or not, unchanged to
 * ChatSessionManager.handlePreviewsResponse, where all parsing and event posting happens.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

class ChatMessageCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;

    ChatMessageCallback(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        chatSessionManager.handlePreviewsResponse(response);
    }

}
