/*
 * Connects the list's refresh callback to the goddess call service, which is asked to refresh the
 * call notifications.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class GoddessCallNotificationRefreshListener implements OnRefreshListener {
	final GoddessCallNotificationActivity activity;

	GoddessCallNotificationRefreshListener(GoddessCallNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.app.getGoddessCallService().refreshCallNotifications();
	}
}
