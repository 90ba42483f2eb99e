/*
 * Finishes the DialogActivity whenever the dialog it is registered on is dismissed, whatever
 * caused the dismissal.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class FinishOnDismissListener implements DialogInterface.OnDismissListener {
	final DialogActivity activity;

	FinishOnDismissListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}
}
