/*
 * Pairs a session id with a list of chat messages. The constructor takes the id first, and both
 * values are fixed once built.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;

import java.util.List;

public class MessageListHolder {
    private List<ChatMessage> messages;
    private String sessionId;

    public MessageListHolder(String sessionId, List<ChatMessage> messages) {
        this.messages = messages;
        this.sessionId = sessionId;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public String getSessionId() {
        return sessionId;
    }
}
