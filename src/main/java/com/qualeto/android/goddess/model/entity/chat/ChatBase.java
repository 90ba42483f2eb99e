/*
 * Chat record that adds a chat id and the id of the newest message marked read to ChatItemBase,
 * and inherits its JSON serialize and deserialize.
 */
package com.qualeto.android.goddess.model.entity.chat;

import java.io.Serializable;

public class ChatBase extends ChatItemBase implements Serializable {
    private static final long serialVersionUID = 8564509573545941154L;
    private String chatId;
    private int unreadCount;
    private String maxAsReadId;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getMaxAsReadId() {
        return maxAsReadId;
    }

    public void setMaxAsReadId(String maxAsReadId) {
        this.maxAsReadId = maxAsReadId;
    }
}
