/*
 * Event payload for chat messages with a session id. The id is fixed at construction, while the
 * message list is set afterwards and stays null until then.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;

import java.util.List;

public class MessageListResponse extends EventPayload {
    private List<ChatMessage> messages;
    private String sessionId;

    public MessageListResponse(int code, String phone, String sessionId) {
        super(code, phone);
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }
}
