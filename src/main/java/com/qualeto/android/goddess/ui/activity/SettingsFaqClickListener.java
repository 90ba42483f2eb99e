/*
 * Forwards clicks wired up by SettingsActivity$$ViewBinder to SettingsActivity.clickOnFAQView.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsFaqClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

	SettingsFaqClickListener(final SettingsActivity$$ViewBinder binder, final SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the Butter Knife base class only for taps that pass its debounce, with the view
     * unchanged.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnFAQView(view);
    }
}
