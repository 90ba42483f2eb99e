/*
 * Forwards a click, with its view, to DeletableImagesActivity.clickOnDelete; the
 * DebouncingOnClickListener base class filters repeated clicks before calling doClick.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteImageClickListener extends DebouncingOnClickListener {
	final DeletableImagesActivity$$ViewBinder viewBinder;
	final DeletableImagesActivity activity;

	DeleteImageClickListener(DeletableImagesActivity$$ViewBinder viewBinder, DeletableImagesActivity activity) {
		this.viewBinder = viewBinder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.clickOnDelete(view);
	}
}
