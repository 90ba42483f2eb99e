/*
 * Forwards clicks wired up by SalaryProfileEditActivity$$ViewBinder to
 * SalaryProfileEditActivity.clickOnEditView.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalaryProfileEditViewClickListener extends DebouncingOnClickListener {
    final SalaryProfileEditActivity$$ViewBinder binder;
    final SalaryProfileEditActivity activity;

	SalaryProfileEditViewClickListener(final SalaryProfileEditActivity$$ViewBinder binder, final SalaryProfileEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Rapid repeat taps are absorbed by the Butter Knife base class, so clickOnEditView runs at
     * most once per debounce window.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnEditView(view);
    }
}
