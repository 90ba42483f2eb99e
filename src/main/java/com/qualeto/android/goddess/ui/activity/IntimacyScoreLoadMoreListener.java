/*
 * Each time the list requests more items, asks the user service to load more users for the target
 * id fixed at construction.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

class IntimacyScoreLoadMoreListener implements OnLoadMoreListener {
	final IntimacyScoreActivity activity;
	final String targetId;
	
	IntimacyScoreLoadMoreListener(IntimacyScoreActivity activity, String targetId) {
		this.activity = activity;
		this.targetId = targetId;
	}
	
	@Override
	public void onLoadMore() {
		activity.app.getUserService().loadMoreUsers(targetId);
	}
}
