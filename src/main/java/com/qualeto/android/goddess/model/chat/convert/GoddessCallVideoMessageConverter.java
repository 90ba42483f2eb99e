/*
 * Builds the call-video payload of a chat message. It copies the call id and content, and turns
 * the message's video into a local Video through Video.parse. A message of any other type is
 * logged as an error and gives a null item.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.qualeto.android.goddess.model.entity.call.Video;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCallVideo;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileVideoGoddessCallChatMessage;

class GoddessCallVideoMessageConverter extends BaseChatMessageConverter {
    @Override
    protected ChatMsgItemBase createItem(MobileChatMessage mobileChatMessage) {
        ChatMsgGoddessCallVideo chatMsgGoddessCallVideo;
        // ChatMessageConverter sends only MobileVideoGoddessCallChatMessage instances here, so
        // this branch is only a guard for direct calls.
        if (!(mobileChatMessage instanceof MobileVideoGoddessCallChatMessage)) {
            logger.error("mobileChatMessage is not an instance of MobileVideoGoddessCallChatMessage");
            chatMsgGoddessCallVideo = null;
        } else {
            chatMsgGoddessCallVideo = new ChatMsgGoddessCallVideo();
            MobileVideoGoddessCallChatMessage mobileVideoGoddessCallChatMessage = (MobileVideoGoddessCallChatMessage) mobileChatMessage;
            chatMsgGoddessCallVideo.setCallId(mobileVideoGoddessCallChatMessage.getCallId());
            chatMsgGoddessCallVideo.setContent(mobileVideoGoddessCallChatMessage.getContent());
            // No null check is made here on the video; whatever Video.parse returns is stored
            // unchanged.
            chatMsgGoddessCallVideo.setVideo(Video.parse(mobileVideoGoddessCallChatMessage.getVideo()));
        }
        return chatMsgGoddessCallVideo;
    }
}
