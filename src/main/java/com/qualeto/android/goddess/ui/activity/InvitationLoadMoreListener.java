/*
 * Handles the list's load-more request, asking the invitation store first.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;
import com.qualeto.android.goddess.util.CommonUtils;

class InvitationLoadMoreListener implements OnLoadMoreListener {
	final InvitationNotificationActivity activity;

	InvitationLoadMoreListener(InvitationNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		// A null or empty result passes the request on to the chat manager; a non-empty one stops
		// the loading and marks the list as having no more data.
		if (CommonUtils.isNullOrEmpty(activity.app.getInvitationStore().loadMoreNotifications()))
			activity.app.getChatManager().loadMoreInvitations();
		else {
			activity.listView.stopLoadingMore();
			activity.listView.setNoMoreData(true);
		}
	}
}
