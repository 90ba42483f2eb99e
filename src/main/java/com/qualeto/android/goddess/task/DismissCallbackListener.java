/*
 * Dismiss handler for a DialogJsonTask. It always stops the task from receiving StateMarkerE
 * events, and it also cancels the task unless keepOpen is set.
 */
package com.qualeto.android.goddess.task;

import android.content.DialogInterface;

import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerE;

class DismissCallbackListener implements DialogInterface.OnDismissListener {
	final DialogJsonTask task;
	final boolean keepOpen;
	
	DismissCallbackListener(DialogJsonTask task, boolean keepOpen) {
		this.task = task;
		this.keepOpen = keepOpen;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		task.eventManager.unregister(StateMarkerE.class, task);
		if (!keepOpen) {
			task.cancel();
		}
	}
}
