/*
 * Handles one page of chat history for chatId. On success it converts the server messages into
 * ChatMessage objects for that chat, stores them through ChatSessionManager, and posts a
 * PagedResponse carrying the all-data flag and the page size. A failed response makes this
 * callback post nothing at all, so waiting listeners get no event here.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseChatHistoryMessages;
import com.qualeto.android.goddess.model.chat.convert.ChatMessageConverter;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.event2.PagedResponse;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

class ChatHistoryCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;
    final String chatId;

    ChatHistoryCallback(ChatSessionManager chatSessionManager, String chatId) {
        this.chatSessionManager = chatSessionManager;
        this.chatId = chatId;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        PagedResponse pagedRes = new PagedResponse(response.getCode(), response.getMessage(), chatId);
        if (response.isSuccess()) {
            try {
                ResponseChatHistoryMessages res = JsonUtils.fromJson(response.getData().toString(), ResponseChatHistoryMessages.class);
                List<ChatMessage> messages = ChatMessageConverter.convertAll(res.getMessages(), chatId);
                // Messages are stored, with true as the third argument, before the event is
                // posted, so a listener reacting to the event can already read them.
                chatSessionManager.storeMessages(chatId, messages, true);
                // isAllData becomes the cached flag and the count of converted messages becomes
                // the page; for example, 20 converted messages give page 20.
                pagedRes.setCached(res.isAllData());
                pagedRes.setPage(messages.size());
            } catch (JsonException e) {
                ChatSessionManager.LOGGER.error(e.getMessage(), e);
                // The event is still posted after a parse error, marked by fillDataError.
                chatSessionManager.fillDataError(pagedRes);
            }
            EventBus.post(pagedRes);
        }
    }

}
