/*
 * Record of a gift sent by a user: the gift item's id, the amount paid as a BigDecimal, the charm
 * score it carries and when it was created. Every field is set once by the public constructor and
 * read through getters. Values are stored as passed, including null or negative ones.
 */
package com.qualeto.venus.model.domain.mobile;

import java.math.BigDecimal;
import java.util.Date;

public class MobileGift {
  private String id;
  private MobileBriefUser sender;
  private String giftItemId;
  private BigDecimal paymentAmount;
  private int charmScore;
  private Date creationTime;

  MobileGift() { }

  public MobileGift(String id, MobileBriefUser sender, String giftItemId, BigDecimal paymentAmount,
      int charmScore, Date creationTime) {
    this.id = id;
    this.sender = sender;
    this.giftItemId = giftItemId;
    this.paymentAmount = paymentAmount;
    this.charmScore = charmScore;
    this.creationTime = creationTime;
  }

  public String getId() {
    return id;
  }

  public MobileBriefUser getSender() {
    return sender;
  }

  public Date getCreationTime() {
    return creationTime;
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
