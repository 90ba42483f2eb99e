/*
 * Builds the call payload of a chat message. It copies the call id and content, and splits the
 * attached image into separate url, width and height fields on the item. A message of another type
 * is logged as an error and gives a null item.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCall;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallChatMessage;

@Deprecated
class GoddessCallMessageConverter extends BaseChatMessageConverter {
    @Override
    protected ChatMsgItemBase createItem(MobileChatMessage mobileChatMessage) {
        ChatMsgGoddessCall chatMsgGoddessCall;
        // ChatMessageConverter sends only MobileGoddessCallChatMessage instances here, so this
        // branch is only a guard for direct calls.
        if (!(mobileChatMessage instanceof MobileGoddessCallChatMessage)) {
            logger.error("mobileChatMessage is not an instance of MobileGoddessCallChatMessage");
            chatMsgGoddessCall = null;
        } else {
            chatMsgGoddessCall = new ChatMsgGoddessCall();
            MobileGoddessCallChatMessage mobileGoddessCallChatMessage = (MobileGoddessCallChatMessage) mobileChatMessage;
            chatMsgGoddessCall.setCallId(mobileGoddessCallChatMessage.getCallId());
            chatMsgGoddessCall.setContent(mobileGoddessCallChatMessage.getContent());
            // The image is optional. Without it, url, width and height stay at whatever a new
            // ChatMsgGoddessCall holds, while the call id and content are still set.
            if (mobileGoddessCallChatMessage.getImage() != null) {
                chatMsgGoddessCall.setUrl(mobileGoddessCallChatMessage.getImage().getUrl());
                chatMsgGoddessCall.setWidth(mobileGoddessCallChatMessage.getImage().getWidth());
                chatMsgGoddessCall.setHeight(mobileGoddessCallChatMessage.getImage().getHeight());
            }
        }
        return chatMsgGoddessCall;
    }
}
