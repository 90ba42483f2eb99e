/*
 * Confirm-dialog click listener, used by the clear menu item, that ignores which button fired and
 * passes its activity to the chat manager's openGoddessCall.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import android.content.DialogInterface;

class ClearGiftsConfirmHandler implements DialogInterface.OnClickListener {
	final GiftNotificationActivity activity;
	
	ClearGiftsConfirmHandler(GiftNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.app.getChatManager().openGoddessCall(activity);
	}
}
