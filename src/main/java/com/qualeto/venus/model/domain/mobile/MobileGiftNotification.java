/*
 * Notification for one received gift. It wraps a MobileGift with a read flag, a MobileGiftStatus
 * and its own creation time, which is separate from the gift's. All values come from the public
 * constructor and have no setters, so a status change means building a new instance.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileGiftNotification {
  private String id;
  private MobileGift gift;
  private boolean read;
  private MobileGiftStatus status;
  private Date creationTime;

  MobileGiftNotification() { }

  public MobileGiftNotification(String id, MobileGift gift, boolean read, MobileGiftStatus status,
      Date creationTime) {
    this.id = id;
    this.gift = gift;
    this.read = read;
    this.status = status;
    this.creationTime = creationTime;
  }

  public String getId() {
    return id;
  }

  public MobileGift getGift() {
    return gift;
  }

  public Date getCreationTime() {
    return creationTime;
  }

  public MobileGiftStatus getStatus() {
    return status;
  }

  public boolean isRead() {
    return read;
  }
}
