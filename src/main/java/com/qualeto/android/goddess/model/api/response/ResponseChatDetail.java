/*
 * Holds one MobileChat with a list of messages, an unread count and an allData flag.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileChat;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;

import java.util.List;

public class ResponseChatDetail {
    private MobileChat chat;
    private List<MobileChatMessage> messages;
    /**
     * unreadCount is an Integer and can be null, so unboxing it unchecked throws
     * NullPointerException. allData is a primitive and reads false when unset.
     */
    private Integer unreadCount;
    private boolean allData;

    public MobileChat getChat() {
        return chat;
    }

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
