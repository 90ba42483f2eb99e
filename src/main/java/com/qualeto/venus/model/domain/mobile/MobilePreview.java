package com.qualeto.venus.model.domain.mobile;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Date;

/**
 * Unread count and ordering time shared by every preview kind. MINIMAL_CLASS writes the subclass
 * name into the JSON so a mixed list of previews is read back with the right types.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS)
public abstract class MobilePreview {
  private long unreadCount;
  private Date orderTime;

  MobilePreview() { }

  public MobilePreview(long unreadCount, Date orderTime) {
    this.unreadCount = unreadCount;
    this.orderTime = orderTime;
  }

  public long getUnreadCount() {
    return unreadCount;
  }

  public Date getOrderTime() {
    return orderTime;
  }

  @Override
  public String toString() {
    return "MobilePreview [unreadCount=" + unreadCount + ", orderTime=" + orderTime + "]";
  }
}
