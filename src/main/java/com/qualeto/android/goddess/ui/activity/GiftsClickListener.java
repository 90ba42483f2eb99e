/*
 * Forwards a click to FemalePersonalCenterActivity.clickOnGifts without the clicked view; the
 * DebouncingOnClickListener base class filters repeated clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GiftsClickListener extends DebouncingOnClickListener {
	final FemalePersonalCenterActivity$$ViewBinder viewBinder;
	final FemalePersonalCenterActivity activity;

	GiftsClickListener(FemalePersonalCenterActivity$$ViewBinder viewBinder, FemalePersonalCenterActivity activity) {
		this.viewBinder = viewBinder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.clickOnGifts();
	}
}
