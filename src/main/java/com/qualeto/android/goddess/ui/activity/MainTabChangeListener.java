/*
 * On every tab change, re-applies MainActivity's activity button using the activity-button value
 * read from the app config in the settings DAO.
 */
package com.qualeto.android.goddess.ui.activity;

import android.widget.TabHost;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
    final MainActivity activity;

    MainTabChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        this.activity.showActivityButton(this.activity.app
                .getSettingsDao().getAppConfig().getActivityButton());
    }
}
