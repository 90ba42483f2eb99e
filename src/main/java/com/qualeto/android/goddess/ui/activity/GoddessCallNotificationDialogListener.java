/*
 * Dialog button handler that asks the goddess call service to clear the call notifications,
 * passing the activity; the button index is not checked.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class GoddessCallNotificationDialogListener implements DialogInterface.OnClickListener {
	final GoddessCallNotificationActivity activity;

	GoddessCallNotificationDialogListener(GoddessCallNotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.app.getGoddessCallService().clearCallNotifications(activity);
	}
}
