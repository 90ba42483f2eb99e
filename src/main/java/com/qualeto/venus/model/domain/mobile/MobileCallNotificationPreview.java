/*
 * Preview of call notifications. It holds a name under goddessName and the latest call content,
 * and hands the unread count and most recent time to the MobilePreview parent.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileCallNotificationPreview extends MobilePreview {

  private String goddessName;
  private String lastCallContent;

  MobileCallNotificationPreview() {
  }

  /**
   * The two Strings come first and sit side by side, so swapping goddessName and lastCallContent
   * still compiles without warning.
   */
  public MobileCallNotificationPreview(String goddessName, String lastCallContent, long unreadCount, Date recentTime) {
    super(unreadCount, recentTime);
    this.goddessName = goddessName;
    this.lastCallContent = lastCallContent;
  }

  public String getGoddessName() {
    return goddessName;
  }

  public String getLastCallContent() {
    return lastCallContent;
  }

  @Override
  public String toString() {
    return "MobileCallNotificationPreview [goddessName=" + goddessName + ", lastCallContent="
        + lastCallContent + ", " + "super=" + super.toString() + "]";
  }
}
