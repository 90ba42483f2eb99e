/*
 * Callback given to the sound player for each queued voice. It forwards start and finish to the
 * queue's listener and shows a network-error toast on failure.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.ui.RequestCallback;
import com.qualeto.android.goddess.util.ToastUtils;

class DownloadCallback implements RequestCallback {
	final QueueHandler handler;

	DownloadCallback(QueueHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onError(Exception e) {
		ToastUtils.showToastResId(com.qualeto.android.goddess.R.string.hint_network_error);
	}

	@Override
	public void onStart() {
		if (handler.manager.listener != null) {
			handler.manager.listener.onDownloadStart(handler.manager.currentMessage);
		}
	}

	@Override
	public void onFinish() {
		// Sending what 1 chains playback, so each finished message starts the next one in the
		// queue.
		handler.sendEmptyMessage(1);
		if (handler.manager.listener != null) {
			handler.manager.listener.onDownloadFinish(handler.manager.currentMessage);
		}
	}
}
