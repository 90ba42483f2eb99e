/*
 * Turns clicks wired up by BlockedUsersActivity$$ViewBinder into calls to
 * BlockedUsersActivity.clickOnErrorTextView.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlockedUsersErrorClickListener extends DebouncingOnClickListener {
    final BlockedUsersActivity$$ViewBinder binder;
    final BlockedUsersActivity activity;

	BlockedUsersErrorClickListener(final BlockedUsersActivity$$ViewBinder binder, final BlockedUsersActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Butter Knife's DebouncingOnClickListener drops clicks that repeat before it re-enables
     * itself, then calls doClick with the clicked view.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnErrorTextView(view);
    }
}
