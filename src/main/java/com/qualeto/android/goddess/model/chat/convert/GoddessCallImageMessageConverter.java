/*
 * Builds the call-image payload of a chat message. It copies the call id and content, and turns
 * the message's image into a local Image through Image.parseImage. A message of any other type is
 * logged and gives a null item.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCallImage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileImageGoddessCallChatMessage;

class GoddessCallImageMessageConverter extends BaseChatMessageConverter {
    @Override
    protected ChatMsgItemBase createItem(MobileChatMessage mobileChatMessage) {
        ChatMsgGoddessCallImage chatMsgGoddessCallImage;
        // ChatMessageConverter sends only MobileImageGoddessCallChatMessage instances here, so
        // this branch is only reached by direct calls with the wrong type.
        if (!(mobileChatMessage instanceof MobileImageGoddessCallChatMessage)) {
            logger.error("mobileChatMessage is not an instance of MobileImageGoddessCallChatMessage");
            chatMsgGoddessCallImage = null;
        } else {
            chatMsgGoddessCallImage = new ChatMsgGoddessCallImage();
            MobileImageGoddessCallChatMessage mobileImageGoddessCallChatMessage = (MobileImageGoddessCallChatMessage) mobileChatMessage;
            chatMsgGoddessCallImage.setCallId(mobileImageGoddessCallChatMessage.getCallId());
            chatMsgGoddessCallImage.setContent(mobileImageGoddessCallChatMessage.getContent());
            // No null check is made here on the image; whatever Image.parseImage returns for the
            // message's image is stored unchanged.
            chatMsgGoddessCallImage.setImage(Image.parseImage(mobileImageGoddessCallChatMessage.getImage()));
        }
        return chatMsgGoddessCallImage;
    }
}
