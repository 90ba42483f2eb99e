/*
 * Forwards clicks wired up by BlockedUsersActivity$$ViewBinder to
 * BlockedUsersActivity.clickOnFindGoddess.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlockedUsersFindGoddessClickListener extends DebouncingOnClickListener {
    final BlockedUsersActivity$$ViewBinder binder;
    final BlockedUsersActivity activity;

	BlockedUsersFindGoddessClickListener(final BlockedUsersActivity$$ViewBinder binder, final BlockedUsersActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Reached only through the debounced onClick of the Butter Knife base class, so rapid repeat
     * taps do not produce repeat calls.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnFindGoddess(view);
    }
}
