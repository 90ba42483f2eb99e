/*
 * Passes clicks that DebouncingOnClickListener lets through to CallDialog.onCallItemClick, which
 * picks the option by the clicked view's id.
 */
package com.qualeto.android.goddess.ui.widget.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallItemClickListener1 extends DebouncingOnClickListener {
	final CallDialog$$ViewBinder binder;
	final CallDialog dialog;

	CallItemClickListener1(CallDialog$$ViewBinder binder, CallDialog dialog) {
		this.binder = binder;
		this.dialog = dialog;
	}

	@Override
	public void doClick(View view) {
		dialog.onCallItemClick(view);
	}
}
