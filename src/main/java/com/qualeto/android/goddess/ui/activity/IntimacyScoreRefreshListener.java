/*
 * On each list refresh, asks the user service to load users for the target id fixed at
 * construction.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class IntimacyScoreRefreshListener implements OnRefreshListener {
	final IntimacyScoreActivity activity;
	final String targetId;
	
	IntimacyScoreRefreshListener(IntimacyScoreActivity activity, String targetId) {
		this.activity = activity;
		this.targetId = targetId;
	}
	
	@Override
	public void onRefresh() {
		activity.app.getUserService().loadUsers(targetId);
	}
}
