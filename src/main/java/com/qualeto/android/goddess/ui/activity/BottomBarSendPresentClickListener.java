/*
 * Forwards clicks on the bottom bar of UserDetailActivity to the bar's view holder, which handles
 * sending a present.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomBarSendPresentClickListener extends DebouncingOnClickListener {
    final UserDetailActivity$BottomBarViewHolder$$ViewBinder binder;
    final UserDetailActivity$BottomBarViewHolder holder;

	BottomBarSendPresentClickListener(final UserDetailActivity$BottomBarViewHolder$$ViewBinder binder, final UserDetailActivity$BottomBarViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    /**
     * clickOnSendPresent takes no argument, so the clicked view is dropped, and repeat taps are
     * already filtered by the debouncing base class.
     */
    @Override
    public void doClick(final View view) {
        holder.clickOnSendPresent();
    }
}
