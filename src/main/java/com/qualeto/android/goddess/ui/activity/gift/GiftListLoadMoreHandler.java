/*
 * Load-more listener for the gift notification list: it takes the id of the adapter's last
 * notification as a paging cursor and passes it to the chat manager's loadCallReplies.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import com.qualeto.android.goddess.model.entity.gift.GiftNotification;
import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

class GiftListLoadMoreHandler implements OnLoadMoreListener {
	final GiftNotificationActivity activity;
	
	GiftListLoadMoreHandler(GiftNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		GiftNotification notification = activity.adapter.getNotification(activity.adapter.getCount() - 1);
		// A null last notification sends a null cursor instead of failing here.
		String since = notification == null ? null : notification.getId();
		activity.app.getChatManager().loadCallReplies(since);
	}
}
