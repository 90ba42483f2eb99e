/*
 * Text message content, filled by ChatMessage.genTextMessage; setChatMsgItem gives it type 1.
 */
package com.qualeto.android.goddess.model.entity.chat.message;

public class ChatMsgText extends ChatMsgItemBase {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
