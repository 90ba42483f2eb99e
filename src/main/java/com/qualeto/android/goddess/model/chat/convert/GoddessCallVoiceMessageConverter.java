/*
 * Builds the call-voice payload of a chat message. It copies the call id, turns the attached image
 * into a local Image with Image.parseImage, and turns the voice into a local Voice with
 * Voice.parse. A message of any other type is logged as an error and gives a null item.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.call.Voice;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCallVoice;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileVoiceGoddessCallChatMessage;

class GoddessCallVoiceMessageConverter extends BaseChatMessageConverter {
    @Override
    protected ChatMsgItemBase createItem(MobileChatMessage mobileChatMessage) {
        ChatMsgGoddessCallVoice chatMsgGoddessCallVoice;
        // ChatMessageConverter sends only MobileVoiceGoddessCallChatMessage instances here, so
        // this branch is only a guard for direct calls.
        if (!(mobileChatMessage instanceof MobileVoiceGoddessCallChatMessage)) {
            logger.error("mobileChatMessage is not an instance of MobileVoiceGoddessCallChatMessage");
            chatMsgGoddessCallVoice = null;
        } else {
            chatMsgGoddessCallVoice = new ChatMsgGoddessCallVoice();
            MobileVoiceGoddessCallChatMessage mobileVoiceGoddessCallChatMessage = (MobileVoiceGoddessCallChatMessage) mobileChatMessage;
            chatMsgGoddessCallVoice.setCallId(mobileVoiceGoddessCallChatMessage.getCallId());
            // Unlike the other call converters, no content is copied; the item gets only the call
            // id, image and voice.
            chatMsgGoddessCallVoice.setImage(Image.parseImage(mobileVoiceGoddessCallChatMessage.getImage()));
            chatMsgGoddessCallVoice.setVoice(Voice.parse(mobileVoiceGoddessCallChatMessage.getVoice()));
        }
        return chatMsgGoddessCallVoice;
    }

}
