/*
 * Carries a list of invitation notifications; the constructor's list is kept by reference and
 * returned unchanged by getInvitations.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.InvitationNotification;

import java.util.List;

public class InvitationNotificationListHolder {
    private List<InvitationNotification> invitations;

    public InvitationNotificationListHolder(List<InvitationNotification> invitations) {
        this.invitations = invitations;
    }

    public List<InvitationNotification> getInvitations() {
        return invitations;
    }
}
