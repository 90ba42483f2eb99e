/*
 * Holds a batch of MobileSystemNotification entries with an allData flag, which is a primitive
 * boolean and reads false when unset.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileSystemNotification;

import java.util.List;

public class ResponseHistorySystemNotifications {
    private boolean allData;
    private List<MobileSystemNotification> notifications;

    public List<MobileSystemNotification> getNotifications() {
        return notifications;
    }

    public boolean isAllData() {
        return allData;
    }
}
