/*
 * A preview of the user's invitations: the latest ones plus an allData flag, with the unread count
 * and order time kept by MobilePreview. As a MobilePreview subclass it is written with its class
 * name and read back as this type from a mixed list of previews.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;
import java.util.List;

public class MobileInvitationPreview extends MobilePreview {
  /**
   * Stored as the constructor received it; no copy is taken here.
   */
  private List<MobileInvitation> latestInvitations;
  private boolean allData;

  MobileInvitationPreview() { }

  public MobileInvitationPreview(List<MobileInvitation> latestInvitations, boolean allData,
      long unreadCount, Date orderTime) {
    super(unreadCount, orderTime);
    this.latestInvitations = latestInvitations;
    this.allData = allData;
  }

  public List<MobileInvitation> getLatestInvitations() {
    return latestInvitations;
  }

  public boolean isAllData() {
    return allData;
  }
}
