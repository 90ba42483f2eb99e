/*
 * Content of a chat message tied to a call that carries a picture: the call id, its text and an
 * Image. ChatMessage.setChatMsgItem gives a message holding it type 7.
 */
package com.qualeto.android.goddess.model.entity.chat.message;

import com.qualeto.android.goddess.model.entity.Image;

public class ChatMsgGoddessCallImage extends ChatMsgItemBase {
    private String callId;
    private String content;
    private Image image;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }
}
