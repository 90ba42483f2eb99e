/*
 * Maps a notification to its inviting user, letting InvitationNotificationStore pass a lazy
 * Lists.transform view of users to the gift DAO. The view covers every incoming notification,
 * including any dropped as duplicates.
 */
package com.qualeto.android.goddess.model.cache;

import com.google.common.base.Function;
import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.model.entity.User;

class InvitingUserFunction implements Function<InvitationNotification, User> {
  
  final InvitationNotificationStore invitationNotificationStore;

  InvitingUserFunction(InvitationNotificationStore invitationNotificationStore) {
    this.invitationNotificationStore = invitationNotificationStore;
    
  }

  public User getInvitingUser(InvitationNotification notification) {
    return notification.getInvitingUser();
  }

  @Override
  public User apply(InvitationNotification notification) {
    return getInvitingUser(notification);
  }
}
