/*
 * Wraps a caller's callback for requestWithDialog so that the progress dialog closes once the
 * response has been handled.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.ui.widget.EventAwareDialog;
import com.qualeto.android.goddess.util.UiThreadUtils;

//first dispatch to original callback, then dismiss progress dialog on the UI thread
class DialogRequestCallback implements ResponseCallback {
	final BaseRequester presenter;
	final ResponseCallback callback;
	final EventAwareDialog dialog;

	DialogRequestCallback(BaseRequester presenter, ResponseCallback callback,
			EventAwareDialog dialog) {
		this.presenter = presenter;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(ApiResponse resp) {
		callback.onResponse(resp);
		// Dismissing also fires the DismissListener, which cancels this request's tag after the
		// response has already been delivered.
		UiThreadUtils.post(new DismissRunnable(this));
	}
}
