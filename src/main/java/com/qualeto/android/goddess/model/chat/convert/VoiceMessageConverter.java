/*
 * Builds the voice payload of a chat message by copying the voice's duration, id and url into a
 * ChatMsgVoice. A message of any other type is logged as an error and gives a null item.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgVoice;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileVoiceChatMessage;

class VoiceMessageConverter extends BaseChatMessageConverter {
    @Override
    protected ChatMsgItemBase createItem(MobileChatMessage mobileChatMessage) {
        ChatMsgVoice chatMsgVoice;
        if (!(mobileChatMessage instanceof MobileVoiceChatMessage)) {
            logger.error("mobileChatMessage is not an instance of MobileVoiceChatMessage");
            chatMsgVoice = null;
        } else {
            MobileVoiceChatMessage mobileVoiceChatMessage = (MobileVoiceChatMessage) mobileChatMessage;
            chatMsgVoice = new ChatMsgVoice();
            // Without an attached voice, an empty ChatMsgVoice is still returned, so the message
            // is kept but carries no duration, id or url.
            if (mobileVoiceChatMessage.getVoice() != null) {
                chatMsgVoice.setDuration(mobileVoiceChatMessage.getVoice().getDuration());
                chatMsgVoice.setVoiceId(mobileVoiceChatMessage.getVoice().getId());
                chatMsgVoice.setVoiceUrl(mobileVoiceChatMessage.getVoice().getUrl());
            }
        }
        return chatMsgVoice;
    }
}
