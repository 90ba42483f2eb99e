/*
 * Debounced click listener, installed by AuthenticatorActivity's view binder, that forwards a tap
 * on the addition-info view, with the tapped view, to the activity's clickOnAdditionInfo.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdditionInfoClickListener extends DebouncingOnClickListener {
    final AuthenticatorActivity$$ViewBinder binder;
    final AuthenticatorActivity activity;

    AdditionInfoClickListener(AuthenticatorActivity$$ViewBinder binder, AuthenticatorActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view
    ) {
        activity.clickOnAdditionInfo(view);
    }
}
