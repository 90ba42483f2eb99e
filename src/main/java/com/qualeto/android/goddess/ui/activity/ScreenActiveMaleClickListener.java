/*
 * Forwards clicks wired up by ScreenActiveUserActivity$$ViewBinder to
 * ScreenActiveUserActivity.clickOnMale.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenActiveMaleClickListener extends DebouncingOnClickListener {
    final ScreenActiveUserActivity$$ViewBinder binder;
    final ScreenActiveUserActivity activity;

	ScreenActiveMaleClickListener(final ScreenActiveUserActivity$$ViewBinder binder, final ScreenActiveUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The base class has already debounced the tap, and the clicked view is dropped because
     * clickOnMale takes no argument.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnMale();
    }
}
