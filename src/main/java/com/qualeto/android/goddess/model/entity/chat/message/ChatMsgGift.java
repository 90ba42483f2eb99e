/*
 * Chat message carrying a gift, with the gift item id, payment amount and charm score as plain
 * fields. It inherits JSON serialize and deserialize from ChatMsgItemBase, whose type id lets it
 * be read back as this subclass.
 */
package com.qualeto.android.goddess.model.entity.chat.message;

public class ChatMsgGift extends ChatMsgItemBase {
    private String giftItemId;
    private int paymentAmount;
    private int charmScore;

    public String getGiftItemId() {
        return giftItemId;
    }

    public void setGiftItemId(String giftItemId) {
        this.giftItemId = giftItemId;
    }

    public int getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(int paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getCharmScore() {
        return charmScore;
    }

    public void setCharmScore(int charmScore) {
        this.charmScore = charmScore;
    }
}
