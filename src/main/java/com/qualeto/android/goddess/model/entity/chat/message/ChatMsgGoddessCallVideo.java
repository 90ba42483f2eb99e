/*
 * Content of a chat message tied to a call that carries a video: the call id, its text and a
 * Video. ChatMessage.setChatMsgItem gives a message holding it type 9.
 */
package com.qualeto.android.goddess.model.entity.chat.message;

import com.qualeto.android.goddess.model.entity.call.Video;

public class ChatMsgGoddessCallVideo extends ChatMsgItemBase {
    private String callId;
    private String content;
    private Video video;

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

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
