/*
 * Holds one chatId string, returned as stored by its getter.
 */
package com.qualeto.android.goddess.model.api.response;

public class ResponseCallAccept {
    private String chatId;

    public String getChatId() {
        return chatId;
    }
}
