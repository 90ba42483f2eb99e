package com.qualeto.android.goddess.model.entity.chat.message;

/**
 * Old form of a call message: the call id, its text and an inline image by url and size.
 */
@Deprecated
public class ChatMsgGoddessCall extends ChatMsgItemBase {
    private String callId;
    private String content;
    private String url;
    private int width;
    private int height;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
