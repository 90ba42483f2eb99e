/*
 * Holds a batch of MobileInvitation entries, an allData flag and an unread count. The count is an
 * Integer and may be null, so check it before unboxing.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileInvitation;

import java.util.List;

public class ResponseInvitationNotificationNew {
    private boolean allData;
    private Integer unreadCount;
    private List<MobileInvitation> invitations;

    public boolean isAllData() {
        return allData;
    }

    public List<MobileInvitation> getInvitations() {
        return invitations;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }
}
