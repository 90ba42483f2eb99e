/*
 * Forwards clicks on the bottom bar of UserDetailActivity to the bar's view holder, which handles
 * the chat button.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BottomBarChatClickListener extends DebouncingOnClickListener {
    final UserDetailActivity$BottomBarViewHolder$$ViewBinder binder;
    final UserDetailActivity$BottomBarViewHolder holder;

	BottomBarChatClickListener(final UserDetailActivity$BottomBarViewHolder$$ViewBinder binder, final UserDetailActivity$BottomBarViewHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    /**
     * The base class debounces taps before this runs, and the clicked view is passed on to
     * clickOnChatBtn as is.
     */
    @Override
    public void doClick(final View view) {
        holder.clickOnChatBtn(view);
    }
}
