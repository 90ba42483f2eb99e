/*
 * Builds the text payload of a chat message by copying its content into a ChatMsgText. A message
 * of any other type is logged as an error and gives a null item.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgText;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileTextChatMessage;

class TextMessageConverter extends BaseChatMessageConverter {
    @Override
    protected ChatMsgItemBase createItem(MobileChatMessage mobileChatMessage) {
        ChatMsgText chatMsgText;
        // ChatMessageConverter sends only text messages here, so this branch is only a guard for
        // direct calls.
        if (!(mobileChatMessage instanceof MobileTextChatMessage)) {
            logger.error("mobileChatMessage is not an instance of MobileTextChatMessage");
            chatMsgText = null;
        } else {
            chatMsgText = new ChatMsgText();
            MobileTextChatMessage mobileTextChatMessage = (MobileTextChatMessage) mobileChatMessage;
            chatMsgText.setContent(mobileTextChatMessage.getContent());
        }
        return chatMsgText;
    }
}
