/*
 * Gift notification preview with sender name, gift name and payment amount. unreadCount and
 * recentTime are passed to the MobilePreview parent.
 */
package com.qualeto.venus.model.domain.mobile;

import java.math.BigDecimal;
import java.util.Date;

public class MobileGiftNotificationPreview extends MobilePreview {
  private String senderName;
  private String giftName;
  private BigDecimal paymentAmount;

  MobileGiftNotificationPreview() { }

  public MobileGiftNotificationPreview(String senderName, String giftName,
      BigDecimal paymentAmount, long unreadCount, Date recentTime) {
    super(unreadCount, recentTime);
    this.senderName = senderName;
    this.giftName = giftName;
    this.paymentAmount = paymentAmount;
  }

  public String getSenderName() {
    return senderName;
  }

  /**
   * Named for the last gift, but returns the giftName field set by the constructor.
   */
  public String getLastGiftName() {
    return giftName;
  }

  public BigDecimal getPaymentAmount() {
    return paymentAmount;
  }
}
