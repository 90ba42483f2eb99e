package com.qualeto.android.goddess.model.api.response;

/**
 * Callback for accept gift: the chat opened with the gift's sender.
 */
public class ResponseAcceptGift {
    private String chatId;

    public String getChatId() {
        return chatId;
    }
}
