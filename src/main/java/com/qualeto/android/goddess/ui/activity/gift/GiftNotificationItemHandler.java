/*
 * Row action listener for the notification adapter: a notification click asks the chat manager to
 * open that gift's detail from this activity, and a user click opens the user detail screen with
 * that user's id.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.gift.GiftNotification;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.adapter.ItemActionListener;

class GiftNotificationItemHandler implements ItemActionListener {
	final GiftNotificationActivity activity;

	GiftNotificationItemHandler(GiftNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGiftNotificationClicked(GiftNotification gift) {
		activity.app.getChatManager().openGiftDetail(activity, gift);
	}

	@Override
	public void onUserClicked(User user) {
		UserDetailActivity.start(activity, user.getId());
	}
}
