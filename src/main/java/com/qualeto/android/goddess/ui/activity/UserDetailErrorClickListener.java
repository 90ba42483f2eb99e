/*
 * Forwards clicks wired up by UserDetailActivity$$ViewBinder to
 * UserDetailActivity.clickOnErrorView.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailErrorClickListener extends DebouncingOnClickListener {
    final UserDetailActivity$$ViewBinder binder;
    final UserDetailActivity activity;

	UserDetailErrorClickListener(final UserDetailActivity$$ViewBinder binder, final UserDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the Butter Knife base class only for taps that pass its debounce, with the view
     * passed on unchanged.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnErrorView(view);
    }
}
