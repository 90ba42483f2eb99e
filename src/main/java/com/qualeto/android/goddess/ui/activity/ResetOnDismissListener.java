package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class ResetOnDismissListener implements DialogInterface.OnDismissListener {
	final DialogActivity activity;

	ResetOnDismissListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The update check date is reset, so the next start checks again, before every screen
		// closes.
		activity.app.getSettingsDao().resetCheckUpdate();
		activity.app.getServiceStore().reset();
	}
}
