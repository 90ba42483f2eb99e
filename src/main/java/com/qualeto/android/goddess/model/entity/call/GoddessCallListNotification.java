/*
 * Wraps a list of call notifications that setGoddessCallNotifications refills in place rather than
 * replacing.
 */
package com.qualeto.android.goddess.model.entity.call;

import com.google.common.collect.Lists;

import java.util.List;

public class GoddessCallListNotification {
    private List<GoddessCallNotification> goddessCallNotifications = Lists.newArrayList();

    public GoddessCallListNotification(){

    }

    /**
     * Stores the given list itself, not a copy, so later refills through the setter write into the
     * caller's list.
     */
    public GoddessCallListNotification(List<GoddessCallNotification> goddessCallNotifications){
        this.goddessCallNotifications=goddessCallNotifications;
    }
    public List<GoddessCallNotification> getGoddessCallNotifications() {
        return goddessCallNotifications;
    }

    public void setGoddessCallNotifications(List<GoddessCallNotification> goddessCallNotifications) {
        // Skipping the same list matters: clearing it first would leave nothing for addAll to
        // copy.
        if (this.goddessCallNotifications != goddessCallNotifications) {
            this.goddessCallNotifications.clear();
            this.goddessCallNotifications.addAll(goddessCallNotifications);
        }
    }
}
