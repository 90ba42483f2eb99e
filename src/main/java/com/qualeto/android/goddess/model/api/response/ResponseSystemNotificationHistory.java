/*
 * Carries a list of system notifications with an allData flag, both read-only.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileSystemNotification;

import java.util.List;

/**
 * Callback for system-notifications
 */
public class ResponseSystemNotificationHistory {

    private List<MobileSystemNotification> notifications;
    /**
     * Primitive, so it is false whenever no value was set.
     */
    private boolean allData;

    public List<MobileSystemNotification> getNotifications() {
        return notifications;
    }

    public boolean isAllData() {
        return allData;
    }
}
