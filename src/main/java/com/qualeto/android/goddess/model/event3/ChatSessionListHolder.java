/*
 * Wraps a list of chat sessions given at construction; getSessions returns that same list
 * instance, not a copy.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.chat.ChatSession;

import java.util.List;

public class ChatSessionListHolder {
    private List<ChatSession> sessions;

    public ChatSessionListHolder(List<ChatSession> sessions) {
        this.sessions = sessions;
    }

    public List<ChatSession> getSessions() {
        return sessions;
    }
}
