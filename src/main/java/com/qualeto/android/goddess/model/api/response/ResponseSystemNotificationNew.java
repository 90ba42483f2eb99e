/*
 * Carries new system notifications, an unread count and an allData flag, all read-only through
 * getters.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileSystemNotification;

import java.util.List;

/**
 * Callback for system-notifications
 */
public class ResponseSystemNotificationNew {

    private List<MobileSystemNotification> notifications;
    /**
     * Boxed Integer, so unlike the primitive allData below it can be null, and unboxing a null
     * here throws NullPointerException.
     */
    private Integer unreadCount;
    private boolean allData;

    public List<MobileSystemNotification> getNotifications() {
        return notifications;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public boolean isAllData() {
        return allData;
    }
}
