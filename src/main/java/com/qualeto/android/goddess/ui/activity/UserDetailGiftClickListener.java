/*
 * Forwards clicks wired up by UserDetailActivity$$ViewBinder to UserDetailActivity.clickOnGift.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserDetailGiftClickListener extends DebouncingOnClickListener {
    final UserDetailActivity$$ViewBinder binder;
    final UserDetailActivity activity;

	UserDetailGiftClickListener(final UserDetailActivity$$ViewBinder binder, final UserDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * clickOnGift takes no argument, so the view is dropped once the base class has debounced the
     * tap.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnGift();
    }
}
