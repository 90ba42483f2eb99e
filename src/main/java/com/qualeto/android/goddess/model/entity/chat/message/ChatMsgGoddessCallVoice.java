/*
 * Content of a chat message tied to a call that carries a voice clip: the call id, an Image and a
 * Voice. ChatMessage.setChatMsgItem gives a message holding it type 8.
 */
package com.qualeto.android.goddess.model.entity.chat.message;

import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.call.Voice;

public class ChatMsgGoddessCallVoice extends ChatMsgItemBase {
    private String callId;
    private Image image;
    private Voice voice;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setVoice(Voice voice) {
        this.voice = voice;
    }
}
