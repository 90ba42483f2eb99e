/*
 * Connects the list's load-more callback to the goddess call service, which is asked to load more
 * call notifications.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

class GoddessCallNotificationLoadMoreListener implements OnLoadMoreListener {
	final GoddessCallNotificationActivity activity;

	GoddessCallNotificationLoadMoreListener(GoddessCallNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.app.getGoddessCallService().loadMoreCallNotifications();
	}
}
