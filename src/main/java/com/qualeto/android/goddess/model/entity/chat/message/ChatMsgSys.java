package com.qualeto.android.goddess.model.entity.chat.message;

/**
 * A system notice shown in the chat; it carries only its text.
 */
public class ChatMsgSys extends ChatMsgItemBase {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
