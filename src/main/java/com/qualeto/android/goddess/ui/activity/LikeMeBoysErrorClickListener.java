/*
 * Forwards a click, with its view, to LikeMeBoysActivity.clickOnErrorTextView; the
 * DebouncingOnClickListener base class filters repeated clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LikeMeBoysErrorClickListener extends DebouncingOnClickListener {
	final LikeMeBoysActivity$$ViewBinder viewBinder;
	final LikeMeBoysActivity activity;

	LikeMeBoysErrorClickListener(LikeMeBoysActivity$$ViewBinder viewBinder, LikeMeBoysActivity activity) {
		this.viewBinder = viewBinder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.clickOnErrorTextView(view);
	}
}
