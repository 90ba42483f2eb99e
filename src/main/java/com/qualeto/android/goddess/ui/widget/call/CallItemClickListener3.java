/*
 * Hands the clicked option view to CallDialog.onCallItemClick after debouncing; behaviour is
 * identical to the other item listeners, differing only in which view it is set on.
 */
package com.qualeto.android.goddess.ui.widget.call;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallItemClickListener3 extends DebouncingOnClickListener {
	final CallDialog$$ViewBinder binder;
	final CallDialog dialog;

	CallItemClickListener3(CallDialog$$ViewBinder binder, CallDialog dialog) {
		this.binder = binder;
		this.dialog = dialog;
	}

	@Override
	public void doClick(View view) {
		dialog.onCallItemClick(view);
	}
}
