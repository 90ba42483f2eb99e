/*
 * Holds a batch of MobileGiftNotification entries and an allData flag, in the same shape as
 * ResponseCallNotifications.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileGiftNotification;

import java.util.List;

public class ResponseGiftNotifications {
    List<MobileGiftNotification> notifications;
    boolean allData;

    public List<MobileGiftNotification> getNotifications() {
        return notifications;
    }

    public boolean isAllData() {
        return allData;
    }
}
