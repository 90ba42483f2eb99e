/*
 * Carries a batch of system notifications, an allData flag and an unread total, all read-only.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileSystemNotification;

import java.util.List;

/**
 * Callback for new-system-notifications
 */
public class ResponseNewSystemNotifications {

    private List<MobileSystemNotification> notifications;
    /**
     * As primitives, allData defaults to false and unreadCount to 0 when nothing sets them, so an
     * absent value looks the same as a real false or zero.
     */
    private boolean allData;
    private long unreadCount;

    public List<MobileSystemNotification> getNotifications() {
        return notifications;
    }

    public boolean isAllData() {
        return allData;
    }

    public long getUnreadCount() {
        return unreadCount;
    }
}
