/*
 * Forwards a click to FemalePersonalCenterActivity.clickOnSetting without the clicked view; the
 * DebouncingOnClickListener base class filters repeated clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
	final FemalePersonalCenterActivity$$ViewBinder viewBinder;
	final FemalePersonalCenterActivity activity;

	SettingClickListener(FemalePersonalCenterActivity$$ViewBinder viewBinder, FemalePersonalCenterActivity activity) {
		this.viewBinder = viewBinder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.clickOnSetting();
	}
}
