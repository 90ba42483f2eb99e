/*
 * A preview of system notifications: the latest notifications plus an allData flag, with the
 * unread count and order time held by MobilePreview. The list's element type is itself written
 * with class names, so each entry comes back as its own notification kind.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;
import java.util.List;

public class MobileSystemNotificationPreview extends MobilePreview {
  /**
   * Stored as the constructor received it; no copy is taken here.
   */
  private List<MobileSystemNotification> latestNotifications;
  private boolean allData;

  MobileSystemNotificationPreview() { }

  public MobileSystemNotificationPreview(List<MobileSystemNotification> latestNotifications,
      boolean allData, long unreadCount, Date orderTime) {
    super(unreadCount, orderTime);
    this.latestNotifications = latestNotifications;
    this.allData = allData;
  }

  public List<MobileSystemNotification> getLatestNotifications() {
    return latestNotifications;
  }

  public boolean isAllData() {
    return allData;
  }
}
