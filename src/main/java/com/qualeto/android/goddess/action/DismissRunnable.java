/*
 * Posted to the UI thread by DialogRequestCallback to close its dialog there.
 */
package com.qualeto.android.goddess.action;

class DismissRunnable implements Runnable {
	final DialogRequestCallback wrapper;

	DismissRunnable(DialogRequestCallback wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void run() {
		wrapper.dialog.dismiss();
	}
}
