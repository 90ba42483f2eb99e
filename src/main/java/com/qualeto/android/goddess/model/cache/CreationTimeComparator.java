/*
 * Sorts invitation notifications by creation time and is used by InvitationNotificationStore for
 * its in-memory list.
 */
package com.qualeto.android.goddess.model.cache;

import com.qualeto.android.goddess.model.entity.InvitationNotification;

import java.util.Comparator;

// Orders notifications newest first.
public class CreationTimeComparator implements Comparator<InvitationNotification> {

  final InvitationNotificationStore invitationNotificationStore;
  
  public CreationTimeComparator(InvitationNotificationStore invitationNotificationStore) {
    this.invitationNotificationStore = invitationNotificationStore;
    
  }

  public int compareCreationTime(InvitationNotification notificationA, InvitationNotification notificationB) {
    // Subtracting A from B puts later times first. With A at 100 and B at 200 the difference is
    // 100, so 1 is returned and A sorts after B. Mapping the result to -1, 0 or 1 avoids narrowing
    // the long to an int.
    long diff = notificationB.getCreationTime() - notificationA.getCreationTime();
    if (diff > 0)
      return 1;
    if (diff < 0)
      return -1;
    else
      return 0;
  }

  @Override
  public int compare(InvitationNotification notificationA, InvitationNotification notificationB) {
    return compareCreationTime(notificationA, notificationB);
  }
  
}
