/*
 * Forwards clicks wired up by ScreenActiveUserActivity$$ViewBinder to
 * ScreenActiveUserActivity.clickOnSelectCity.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenActiveSelectCityClickListener extends DebouncingOnClickListener {
    final ScreenActiveUserActivity$$ViewBinder binder;
    final ScreenActiveUserActivity activity;

	ScreenActiveSelectCityClickListener(final ScreenActiveUserActivity$$ViewBinder binder, final ScreenActiveUserActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Repeat taps are filtered by DebouncingOnClickListener first, and the view is dropped because
     * clickOnSelectCity takes no argument.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnSelectCity();
    }
}
