/*
 * Forwards a click to FemalePersonalCenterActivity.clickOnMycall without the clicked view; the
 * DebouncingOnClickListener base class filters repeated clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCallClickListener extends DebouncingOnClickListener {
	final FemalePersonalCenterActivity$$ViewBinder viewBinder;
	final FemalePersonalCenterActivity activity;

	MyCallClickListener(FemalePersonalCenterActivity$$ViewBinder viewBinder, FemalePersonalCenterActivity activity) {
		this.viewBinder = viewBinder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.clickOnMycall();
	}
}
