/*
 * Ties a progress dialog's lifetime to its request: closing the dialog, including an early close
 * by the user, cancels that tag through the owner's cancelRequests.
 */
package com.qualeto.android.goddess.action;

import android.content.DialogInterface;

//when dialog is dismissed, cancel unfinished tasks
class DismissListener implements DialogInterface.OnDismissListener {
	final BaseRequester owner;
	final String tag;

	DismissListener(BaseRequester owner, String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.cancelRequests(tag);
	}
}
