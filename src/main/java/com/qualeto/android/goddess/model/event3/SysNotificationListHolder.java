/*
 * Carries a list of system notifications, stored by reference at construction and returned
 * unchanged by getNotifications.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.SysNotification;

import java.util.List;

public class SysNotificationListHolder {
    private List<SysNotification> notifications;

    public SysNotificationListHolder(List<SysNotification> notifications) {
        this.notifications = notifications;
    }

    public List<SysNotification> getNotifications() {
        return notifications;
    }
}
