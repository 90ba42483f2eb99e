/*
 * Dialog button handler that starts MainActivity with the boolean extra "checkUpdate" set to true.
 * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity in the task.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;

class OpenMainOnClickListener implements DialogInterface.OnClickListener {
	final DialogActivity activity;

	OpenMainOnClickListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("checkUpdate", true);
		activity.startActivity(intent);
	}
}
