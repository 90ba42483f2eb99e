/*
 * Turns a pull-to-refresh on the system notification list into a refreshSysNotifications call on
 * the chat manager.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class SysNotificationRefreshListener implements OnRefreshListener {
    final SysNotificationActivity activity;

    SysNotificationRefreshListener(final SysNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // No list state is touched here; only the chat manager is called.
        activity.app.getChatManager().refreshSysNotifications();
    }
}
