/*
 * Handles the chat-detail response for one local session id. On success it parses the body,
 * replaces the cached messages, caches the peer user, records the server chat id under the local
 * id, and refreshes or creates the session with a zero unread count. After either outcome it posts
 * a PrimarySecondary event carrying the code, message and local id, with the server chat id as
 * secondary when parsing succeeded.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseChatDetail;
import com.qualeto.android.goddess.model.chat.convert.ChatMessageConverter;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.event2.PrimarySecondary;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class ChatDetailCallback implements ResponseCallback {

    final ChatSessionManager chatManager;
    final String chatId;

    ChatDetailCallback(ChatSessionManager chatManager, String chatId) {
        this.chatManager = chatManager;
        this.chatId = chatId;
    }

    @Override
    public void onResponse(ApiResponse resp) {
        PrimarySecondary event = new PrimarySecondary(resp.getCode(),resp.getMessage(),chatId);
        // Without braces this if covers only the try, so the event below is posted for failed
        // responses too.
        if(resp.isSuccess())
            try {
                ResponseChatDetail appendResp = JsonUtils.fromJson(resp.getData().toString(),ResponseChatDetail.class);
                // isAllData false means the server still holds older messages, so the store is
                // told that more pages remain.
                boolean hasMore = !appendResp.isAllData();
                event.setSecondary(appendResp.getChat().getId());
                chatManager.replaceMessages(chatId, ChatMessageConverter.convertAll(appendResp.getMessages(),chatId),hasMore);
                chatManager.model.getGiftDao().saveUser(User.parse(appendResp.getChat()));
                // loadChatDetail later reads this mapping through getChatId, and it prefers the
                // server chat id over the local one when building its request.
                chatManager.model.getChatIdMapper().put(chatId,appendResp.getChat().getId());
                ChatSession session = chatManager.model.getSessionStore().getSession(chatId);
                ChatMessage latestMessage = chatManager.model.getMessageStore().getLatestMessage(chatId);
                // Zero means no message is cached. An existing session then keeps its previous
                // update time, while a new session starts at 0. Opening the detail clears the
                // unread count and the max-read id.
                long lastUpdateTime = 0;
                if(latestMessage != null){
                    lastUpdateTime = latestMessage.getTime();
                }
                if(session == null){
                    session = new ChatSession(chatId,1,0,lastUpdateTime);
                    chatManager.model.getSessionStore().saveSession(session);
                }else{
                    session.setUnreadCount(0);
                    session.setMaxReadMsgId(null);
                    session.setLastUpdateTime(lastUpdateTime == 0 ? session.getLastUpdateTime() : lastUpdateTime);
                }
                chatManager.model.getSessionStore().saveSession(session);
            } catch (JsonException e) {
                ChatSessionManager.LOGGER.error(e.getMessage(),e);
                // The parse failure travels in the same event, which fillDataError fills before it
                // is posted below.
                chatManager.fillDataError(event);
            }
        EventBus.post(event);
    }
}
