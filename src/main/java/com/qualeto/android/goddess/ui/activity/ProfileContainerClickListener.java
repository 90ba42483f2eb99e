/*
 * Forwards a click, with its view, to FemalePersonalCenterActivity.clickOnProfileContainer; the
 * DebouncingOnClickListener base class filters repeated clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileContainerClickListener extends DebouncingOnClickListener {
	final FemalePersonalCenterActivity$$ViewBinder viewBinder;
	final FemalePersonalCenterActivity activity;

	ProfileContainerClickListener(FemalePersonalCenterActivity$$ViewBinder viewBinder, FemalePersonalCenterActivity activity) {
		this.viewBinder = viewBinder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.clickOnProfileContainer(view);
	}
}
