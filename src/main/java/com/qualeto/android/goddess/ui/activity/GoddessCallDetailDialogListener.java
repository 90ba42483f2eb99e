/*
 * Dialog button handler that asks the goddess call service to delete the call whose id the
 * activity holds in callId when the button is clicked.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class GoddessCallDetailDialogListener implements DialogInterface.OnClickListener {
	final GoddessCallDetailActivity activity;

	GoddessCallDetailDialogListener(GoddessCallDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.app.getGoddessCallService().deleteCall(activity, activity.callId);
	}
}
