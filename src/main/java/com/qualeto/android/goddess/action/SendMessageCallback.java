/*
 * Finishes sending a chat message. On success the server's copy is converted and merged into the
 * local ChatMessage, a voice message's file is carried over, and the private session's last update
 * time moves to the message time. Every response then sets the message status, saves the message
 * to the message store, and posts a KeyHolder keyed by the message's user id.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseSendMessage;
import com.qualeto.android.goddess.model.chat.convert.ChatMessageConverter;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.event2.KeyHolder;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class SendMessageCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;
    final ChatMessage chatMessage;

    SendMessageCallback(ChatSessionManager chatSessionManager, ChatMessage chatMessage) {
        this.chatSessionManager = chatSessionManager;
        this.chatMessage = chatMessage;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        KeyHolder keyHolder = new KeyHolder(response.getCode(), response.getMessage(), chatMessage.getUserId());
        if (response.isSuccess()) {
            try {
                ResponseSendMessage res = JsonUtils.fromJson(response.getData().toString(), ResponseSendMessage.class);
                ChatMessage _chatMsg = ChatMessageConverter.convert(res.getMessage(), chatMessage.getUserId());
                if (chatMessage.isVoice()) {
                    // copyVoiceFile gets both the converted server message and the local one
                    // before update overwrites the local fields.
                    chatSessionManager.copyVoiceFile(_chatMsg, chatMessage);
                }
                // The local object is updated in place, so the message saved below carries the
                // server's fields.
                chatMessage.update(_chatMsg);
                chatSessionManager.model.getSessionStore().setPrivateLastUpdateTime(chatMessage.getUserId(), chatMessage.getTime());
            } catch (JsonException e) {
                ChatSessionManager.LOGGER.error("parse msg err", e);
                chatSessionManager.fillDataError(keyHolder);
            }
        }
        // Status is 0 on success and 2 on failure, and it follows response.isSuccess() alone. A
        // parse error therefore still saves the message with status 0, while the KeyHolder is
        // marked by fillDataError.
        chatMessage.setStatus(response.isSuccess() ? 0 : 2);
        chatSessionManager.model.getMessageStore().updateMessage(chatMessage);
        chatSessionManager.postEvent(keyHolder);
    }
}
