/*
 * Holds a batch of MobileInvitation entries with an allData flag and, unlike
 * ResponseInvitationNotificationNew, carries no unread count.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileInvitation;

import java.util.List;

public class ResponseInvitationNotificationHistory {
    private boolean allData;
    private List<MobileInvitation> invitations;

    public boolean isAllData() {
        return allData;
    }

    public List<MobileInvitation> getInvitations() {
        return invitations;
    }
}
