/*
 * Read-only holder for an activity button's icon URL and activity URL.
 */
package com.qualeto.android.goddess.model.entity;

public class ActivityButton {
    private String iconUrl;
    private String activityUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getActivityUrl() {
        return activityUrl;
    }
}
