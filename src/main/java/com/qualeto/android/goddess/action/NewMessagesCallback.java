/*
 * Handles the new-messages response for one local session id. It converts the messages, moves the
 * session's update time to the last message and takes the server's unread count. It then replaces
 * the cached messages and attaches them to a MessageListResponse, which is posted after either
 * outcome, with the error filled in when parsing fails.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseChatNewMessages;
import com.qualeto.android.goddess.model.chat.convert.ChatMessageConverter;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.event2.MessageListResponse;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

class NewMessagesCallback implements ResponseCallback {
    final ChatSessionManager chatManager;
    final String chatId;

    NewMessagesCallback(ChatSessionManager chatManager, String chatId) {
        this.chatManager = chatManager;
        this.chatId = chatId;
    }

    @Override
    public void onResponse(ApiResponse resp) {
        MessageListResponse event = new MessageListResponse(resp.getCode(),resp.getMessage(),chatId);
        if(resp.isSuccess()) {
            try {
                ResponseChatNewMessages messages = JsonUtils.fromJson(resp.getData().toString(),ResponseChatNewMessages.class);
                List<ChatMessage> chatMessages = ChatMessageConverter.convertAll(messages.getMessages(),chatId);
                // A session that is not stored locally is left alone, but its messages are still
                // cached below.
                ChatSession session = chatManager.model.getSessionStore().getSession(chatId);
                if(session != null){
                    if(chatMessages.size()>0) {
                        // The last converted message gives the time, so messages at 100, 200 and
                        // 300 set 300. An empty list keeps the old time.
                        session.setLastUpdateTime(chatMessages.get(chatMessages.size() - 1).getTime());
                    }
                    // A null count keeps the stored unread count.
                    if(messages.getUnreadCount() != null)
                        session.setUnreadCount(messages.getUnreadCount().intValue());
                    chatManager.model.getSessionStore().saveSession(session);
                }
                // isAllData false tells the store that older messages remain on the server.
                boolean hasMore = !messages.isAllData();
                chatManager.replaceMessages(chatId, chatMessages, hasMore);
                event.setMessages(chatMessages);
            } catch (JsonException e) {
                ChatSessionManager.LOGGER.error(e.getMessage(),e);
                chatManager.fillDataError(event);
            }
        }
        chatManager.postEvent(event);
    }
}
