/*
 * Builds the system-notice payload of a chat message by copying its content text into a
 * ChatMsgSys. A message of any other type is logged as an error and gives a null item.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgSys;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileSystemChatMessage;

class SystemMessageConverter extends BaseChatMessageConverter {
    @Override
    protected ChatMsgItemBase createItem(MobileChatMessage mobileChatMessage) {
        ChatMsgSys chatMsgSys;
        // ChatMessageConverter sends only system messages here, so this branch is only a guard for
        // direct calls.
        if (!(mobileChatMessage instanceof MobileSystemChatMessage)) {
            logger.error("mobileChatMessage is not an instance of MobileSystemChatMessage");
            chatMsgSys = null;
        } else {
            chatMsgSys = new ChatMsgSys();
            MobileSystemChatMessage mobileSystemChatMessage = (MobileSystemChatMessage) mobileChatMessage;
            chatMsgSys.setContent(mobileSystemChatMessage.getContent());
        }
        return chatMsgSys;
    }
}
