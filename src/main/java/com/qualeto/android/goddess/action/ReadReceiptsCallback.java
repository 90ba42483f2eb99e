package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponsePreviews;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;
import com.qualeto.venus.model.domain.mobile.MobileChatPreview;
import com.qualeto.venus.model.domain.mobile.MobilePreview;

/**
 * After the read receipts, takes the unread counts the server now reports for the single chats
 * into their sessions. A failure only logs.
 */
class ReadReceiptsCallback implements ResponseCallback {

    final ChatSessionManager chatSessionManager;

    ReadReceiptsCallback(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (!response.isSuccess()) {
            ChatSessionManager.LOGGER.warn("Fail to send read receipts: " + response.getMessage());
            return;
        }
        try {
            ResponsePreviews result = JsonUtils.fromJson(response.getDataText(), ResponsePreviews.class);
            if (result.getPreviews() != null) {
                for (MobilePreview preview : result.getPreviews()) {
                    if (preview instanceof MobileChatPreview) {
                        // The conversant's user id is the local session id, as for all previews.
                        String sessionId = ((MobileChatPreview) preview).getChat().getConverser().getId();
                        chatSessionManager.model.getSessionStore().setSessionUnreadCount(sessionId, preview.getUnreadCount());
                    }
                }
            }
        } catch (JsonException e) {
            ChatSessionManager.LOGGER.error("parse ResponsePreviews error", e);
        }
    }
}
