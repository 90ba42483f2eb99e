/*
 * Builds the gift payload of a chat message by copying the gift item id, charm score and payment
 * amount from a gift message.
 */
package com.qualeto.android.goddess.model.chat.convert;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGift;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgItemBase;
import com.qualeto.venus.model.domain.mobile.MobileChatMessage;
import com.qualeto.venus.model.domain.mobile.MobileGiftChatMessage;

class GiftMessageConverter extends BaseChatMessageConverter {
    @Override
    protected ChatMsgItemBase createItem(MobileChatMessage mobileChatMessage) {
        ChatMsgGift gift;
        // A message of any other type is logged as an error and gives a null item instead of
        // throwing. ChatMessageConverter sends only gift messages here, so this branch is only a
        // guard for direct calls.
        if (!(mobileChatMessage instanceof MobileGiftChatMessage)) {
            logger.error("mobileChatMessage is not an instance of MobileGiftChatMessage");
            gift = null;
        } else {
            gift = new ChatMsgGift();
            MobileGiftChatMessage mobileGiftChatMessage = (MobileGiftChatMessage) mobileChatMessage;
            gift.setGiftItemId(mobileGiftChatMessage.getGiftItemId());
            gift.setCharmScore(mobileGiftChatMessage.getCharmScore());
            // The payment amount is stored as the int that intValue returns.
            gift.setPaymentAmount(mobileGiftChatMessage.getPaymentAmount().intValue());
        }
        return gift;
    }
}
