/*
 * Forwards clicks wired up by SettingsActivity$$ViewBinder to SettingsActivity.clickOnLogout.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsLogoutClickListener extends DebouncingOnClickListener {
    final SettingsActivity$$ViewBinder binder;
    final SettingsActivity activity;

	SettingsLogoutClickListener(final SettingsActivity$$ViewBinder binder, final SettingsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the Butter Knife base class only for taps that pass its debounce, with the view
     * passed on unchanged.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnLogout(view);
    }
}
