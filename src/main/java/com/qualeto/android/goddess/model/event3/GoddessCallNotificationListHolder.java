/*
 * Carries a list of GoddessCallNotification objects; getNotifications returns the same list
 * instance that was given to the constructor.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.call.GoddessCallNotification;

import java.util.List;

public class GoddessCallNotificationListHolder {
    private List<GoddessCallNotification> notifications;

    public GoddessCallNotificationListHolder(List<GoddessCallNotification> notifications) {
        this.notifications = notifications;
    }

    public List<GoddessCallNotification> getNotifications() {
        return notifications;
    }
}
