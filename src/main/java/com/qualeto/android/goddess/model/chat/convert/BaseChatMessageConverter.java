/*
 * Base class for turning a server mobile chat message into a local ChatMessage. convert copies the
 * fields that every message has (the sender flag, user id, time and ids) and then calls the
 * subclass hook createItem for the payload of that type. A null message gives null.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.qualeto.android.goddess.model.dao.ChatMessageDao;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileUserChatMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class BaseChatMessageConverter {
    protected static final Logger logger = LoggerFactory.getLogger(ChatMessageDao.class);

    public ChatMessage convert(MobileChatMessage mobileChatMessage, String userId) {
        ChatMessage chatMessage;
        if (mobileChatMessage == null) {
            chatMessage = null;
        } else {
            // Only user messages carry a sender flag; any other subtype counts as not sent by the
            // logged-in user.
            boolean fromLoginUser = mobileChatMessage instanceof MobileUserChatMessage
                    && ((MobileUserChatMessage) mobileChatMessage).isFromLoginUser();
            chatMessage = new ChatMessage(fromLoginUser);
            chatMessage.setUserId(userId);
            // A missing time is stored as 0 epoch milliseconds instead of failing.
            chatMessage.setTime((mobileChatMessage.getTime() == null) ? 0L : mobileChatMessage.getTime().getTime());
            chatMessage.setMsgId(mobileChatMessage.getId());
            // The local id exists only on user messages, so for other subtypes the local id setter
            // is not called.
            if (mobileChatMessage instanceof MobileUserChatMessage) {
                chatMessage.setLocalMsgId(((MobileUserChatMessage) mobileChatMessage).getLocalId());
            }
            // createItem can return null when the subtype does not match; that null is still
            // stored as the item and the ChatMessage is returned.
            chatMessage.setChatMsgItem(createItem(mobileChatMessage));
        }
        return chatMessage;
    }

    protected abstract ChatMsgItemBase createItem(MobileChatMessage mobileChatMessage);

}
