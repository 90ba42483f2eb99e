/*
 * Cancels its DialogFileTask whenever that task's dialog is dismissed, whatever the reason.
 */
package com.qualeto.android.goddess.task;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

	final DialogFileTask owner;

	DismissListener(DialogFileTask owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.cancel();
	}
	
}
