/*
 * Forwards clicks wired up by SettingsActivity$$ViewBinder to
 * SettingsActivity.clickOnModifyPassword.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsModifyPasswordClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

	SettingsModifyPasswordClickListener(final SettingsActivity$$ViewBinder binder, final SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the Butter Knife base class only for taps that pass its debounce, and the clicked
     * view is passed on unchanged.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnModifyPassword(view);
    }
}
