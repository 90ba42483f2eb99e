/*
 * Builds the image payload of a chat message. It copies url, width and height from the full image
 * and, separately, from the thumbnail into flat fields on a ChatMsgImg. A message of any other
 * type is logged as an error and gives a null item.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgImg;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileImageChatMessage;

class ImageMessageConverter extends BaseChatMessageConverter {
    @Override
    protected ChatMsgItemBase createItem(MobileChatMessage mobileChatMessage) {
        ChatMsgImg chatMsgImg;
        if (!(mobileChatMessage instanceof MobileImageChatMessage)) {
            logger.error("mobileChatMessage is not an instance of MobileImageChatMessage");
            chatMsgImg = null;
        } else {
            chatMsgImg = new ChatMsgImg();
            MobileImageChatMessage mobileImageChatMessage = (MobileImageChatMessage) mobileChatMessage;
            // The full image and the thumbnail are checked on their own. A message can carry
            // either one, both or neither, and each missing one leaves its three fields at their
            // starting values.
            if (mobileImageChatMessage.getImage() != null) {
                chatMsgImg.setUrl(mobileImageChatMessage.getImage().getUrl());
                chatMsgImg.setWidth(mobileImageChatMessage.getImage().getWidth());
                chatMsgImg.setHeight(mobileImageChatMessage.getImage().getHeight());
            }
            // The thumbnail fields are filled only from the thumbnail, never from the full image,
            // even when the thumbnail is absent.
            if (mobileImageChatMessage.getThumbnail() != null) {
                chatMsgImg.setThumbUrl(mobileImageChatMessage.getThumbnail().getUrl());
                chatMsgImg.setThumbWidth(mobileImageChatMessage.getThumbnail().getWidth());
                chatMsgImg.setThumbHeight(mobileImageChatMessage.getThumbnail().getHeight());
            }
        }
        return chatMsgImg;
    }
}
