/*
 * Holds new chat messages, an unread count and an allData flag. These are the same three values
 * ResponseChatDetail carries, without the chat itself, and the Integer count may be null.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileChatMessage;

import java.util.List;

public class ResponseChatNewMessages {
    private List<MobileChatMessage> messages;
    private Integer unreadCount;
    private boolean allData;

    public List<MobileChatMessage> getMessages() {
        return messages;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public boolean isAllData() {
        return allData;
    }
}
