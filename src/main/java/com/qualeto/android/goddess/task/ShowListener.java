/*
 * Registers a DialogJsonTask for StateMarkerE events when its dialog appears, pairing with the
 * unregister in DismissCallbackListener.
 */
package com.qualeto.android.goddess.task;

import android.content.DialogInterface;

import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerE;

class ShowListener implements DialogInterface.OnShowListener {
	
	final DialogJsonTask task;
	
	ShowListener(DialogJsonTask task) {
		this.task = task;
	}

	@Override
	public void onShow(DialogInterface dialog) {
		task.eventManager.register(StateMarkerE.class, task);
	}
}
