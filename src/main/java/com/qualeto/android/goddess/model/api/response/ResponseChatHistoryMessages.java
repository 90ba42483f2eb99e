/*
 * Holds a batch of chat messages with an allData flag in package-private fields, and allData reads
 * false when unset.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileChatMessage;

import java.util.List;

public class ResponseChatHistoryMessages {
    List<MobileChatMessage> messages;
    boolean allData;

    public List<MobileChatMessage> getMessages() {
        return messages;
    }

    public boolean isAllData() {
        return allData;
    }
}
