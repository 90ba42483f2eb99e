/*
 * Debounced click listener, installed by ChangePasswordActivity's view binder, that runs the
 * activity's commit handler on a tap and ignores the tapped view.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordClickListener extends DebouncingOnClickListener {
    final ChangePasswordActivity$$ViewBinder binder;
    final ChangePasswordActivity activity;

    ChangePasswordClickListener(ChangePasswordActivity$$ViewBinder binder, ChangePasswordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view
    ) {
        activity.clickOnCommit();
    }
}
