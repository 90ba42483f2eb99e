/*
 * Pull-to-refresh listener that asks the chat manager to reload call replies; the refresh
 * indicator is only stopped in the activity's ToggleFlags handler.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class GiftListRefreshHandler implements OnRefreshListener {
	final GiftNotificationActivity activity;
	
	GiftListRefreshHandler(GiftNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.app.getChatManager().reloadCallReplies();
	}
}
