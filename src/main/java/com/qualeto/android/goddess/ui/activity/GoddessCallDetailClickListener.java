/*
 * Asks the goddess call service to reserve a reply for the activity's call; callId is read at
 * click time, so a later change to it is seen.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

class GoddessCallDetailClickListener implements View.OnClickListener {
	final GoddessCallDetailActivity activity;

	GoddessCallDetailClickListener(GoddessCallDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.app.getGoddessCallService().reserveCallReply(activity, activity.callId);
	}
}
