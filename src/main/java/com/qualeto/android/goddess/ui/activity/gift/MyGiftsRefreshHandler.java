/*
 * Pull-to-refresh listener that repeats the activity's initial loadMyGifts request; the refresh
 * indicator is stopped only in the activity's ToggleSwitch handler.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class MyGiftsRefreshHandler implements OnRefreshListener {
	final MyGiftsActivity activity;

	MyGiftsRefreshHandler(MyGiftsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.app.getUserService().loadMyGifts();
	}
}
