/*
 * Forwards a click to FemalePersonalCenterActivity.clickOnMyCharmScore; the
 * DebouncingOnClickListener base class filters repeated clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CharmScoreClickListener extends DebouncingOnClickListener {
	final FemalePersonalCenterActivity$$ViewBinder viewBinder;
	final FemalePersonalCenterActivity activity;

	CharmScoreClickListener(FemalePersonalCenterActivity$$ViewBinder viewBinder, FemalePersonalCenterActivity activity) {
		this.viewBinder = viewBinder;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		// The clicked view is not passed on.
		activity.clickOnMyCharmScore();
	}
}
