/*
 * Chat message recording a gift, with its item id, payment amount and charm score. The id, time,
 * friend flag and sender id go to the MobileUserChatMessage parent.
 */
package com.qualeto.venus.model.domain.mobile;

import java.math.BigDecimal;
import java.util.Date;

public class MobileGiftChatMessage extends MobileUserChatMessage {
  private String giftItemId;
  private BigDecimal paymentAmount;
  private int charmScore;

  MobileGiftChatMessage() { }

  /**
   * paymentAmount and charmScore come before giftItemId here, unlike the field order.
   */
  public MobileGiftChatMessage(String id, Date time, boolean isFromFriend, String senderId,
      BigDecimal paymentAmount, int charmScore, String giftItemId) {
    super(id, time, isFromFriend, senderId);
    this.giftItemId = giftItemId;
    this.paymentAmount = paymentAmount;
    this.charmScore = charmScore;
  }

  public String getGiftItemId() {
    return giftItemId;
  }

  public BigDecimal getPaymentAmount() {
    return paymentAmount;
  }

  public int getCharmScore() {
    return charmScore;
  }

}
