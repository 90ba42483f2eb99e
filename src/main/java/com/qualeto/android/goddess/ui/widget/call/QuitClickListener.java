/*
 * Forwards debounced clicks on the quit view to CallDialog.clickOnQuit, which starts the
 * slide-down animation or dismisses at once if animations are not built yet.
 */
package com.qualeto.android.goddess.ui.widget.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QuitClickListener extends DebouncingOnClickListener {
	final CallDialog$$ViewBinder binder;
	final CallDialog dialog;

	QuitClickListener(CallDialog$$ViewBinder binder, CallDialog dialog) {
		this.binder = binder;
		this.dialog = dialog;
	}

	@Override
	public void doClick(View view) {
		dialog.clickOnQuit();
	}
}
