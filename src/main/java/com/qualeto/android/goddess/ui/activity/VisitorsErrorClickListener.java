/*
 * Forwards clicks wired up by VisitorsActivity$$ViewBinder to
 * VisitorsActivity.clickOnErrorTextView.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VisitorsErrorClickListener extends DebouncingOnClickListener {
    final VisitorsActivity$$ViewBinder binder;
    final VisitorsActivity activity;

	VisitorsErrorClickListener(final VisitorsActivity$$ViewBinder binder, final VisitorsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the Butter Knife base class only for taps that pass its debounce, with the view
     * passed on unchanged.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnErrorTextView(view);
    }
}
