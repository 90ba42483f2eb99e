/*
 * JsonTask that shows a LoadingDialog while it runs and cancels itself on a StateMarkerE event.
 * Unlike DialogFileTask, it registers for events only once the dialog is shown and unregisters on
 * dismiss, through ShowListener and DismissCallbackListener.
 */
package com.qualeto.android.goddess.task;

import android.app.Activity;

import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerE;
import com.qualeto.android.goddess.ui.EventManager;
import com.qualeto.android.goddess.ui.EventListener;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.LoadingDialog;

public abstract class DialogJsonTask extends JsonTask implements EventListener<StateMarkerE> {
	
	protected EventManager eventManager;
	
	protected LoadingDialog dialog;

	protected DialogJsonTask(Activity context) {
		super(context);
		
		// The activity must be a BaseActivity, or this cast throws ClassCastException.
		eventManager = ((BaseActivity) context).getEventManager();
		
		dialog = new LoadingDialog(context);
		
		// With keepOpen false, dismissing the dialog also cancels the task.
		setupListeners(false);
	}
	
	private void setupListeners(boolean keepOpen) {
		dialog.setOnShowListener(new ShowListener(this));
		dialog.setOnDismissListener(new DismissCallbackListener(this, keepOpen));
	}

	@Override
	protected void showProgress() {
		dialog.show();
	}
	
	@Override
	protected void hideProgress() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public void onEvent(StateMarkerE event) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (cancel()) {
			logger.debug("Killed background thread " + this);
		}
	}
}
