/*
 * Holds one batch of MobileGoddessCallNotification entries and an allData flag. The fields are
 * package-private, so classes in this package can set them directly.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileGoddessCallNotification;

import java.util.List;

public class ResponseCallNotifications {
    List<MobileGoddessCallNotification> notifications;
    boolean allData;

    public List<MobileGoddessCallNotification> getNotifications() {
        return notifications;
    }

    public boolean isAllData() {
        return allData;
    }
}
