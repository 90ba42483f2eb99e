/*
 * Forwards clicks wired up by SalaryProfileEditActivity$$ViewBinder to
 * SalaryProfileEditActivity.clickOnClear.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalaryProfileClearClickListener extends DebouncingOnClickListener {
    final SalaryProfileEditActivity$$ViewBinder binder;
    final SalaryProfileEditActivity activity;

	SalaryProfileClearClickListener(final SalaryProfileEditActivity$$ViewBinder binder, final SalaryProfileEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks that pass its debounce, and the clicked
     * view is handed on unchanged.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnClear(view);
    }
}
