package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class ResetOnDismissListener implements DialogInterface.OnDismissListener {
	final DialogActivity activity;

	ResetOnDismissListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The dismissal is recorded with the dialog manager before the popup queue shows its next
		// item.
		activity.app.getDialogManager().onDialogDismissed();
		activity.app.getPopupQueue().showNext();
	}
}
