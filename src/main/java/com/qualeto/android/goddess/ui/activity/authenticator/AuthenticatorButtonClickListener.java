/*
 * Debounced click listener, installed by AuthenticatorActivity's view binder, that forwards a tap
 * on the main button, with the tapped view, to the activity's clickOnButton.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AuthenticatorButtonClickListener extends DebouncingOnClickListener {
    final AuthenticatorActivity$$ViewBinder binder;
    final AuthenticatorActivity activity;

    AuthenticatorButtonClickListener(AuthenticatorActivity$$ViewBinder binder, AuthenticatorActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view
    ) {
        activity.clickOnButton(view);
    }
}
