package com.qualeto.android.goddess.ui.activity.authenticator;

import com.qualeto.android.goddess.ui.widget.AvailabilityChecker;

import org.a.a.c.b_2;

class PhoneNumberValidator implements AvailabilityChecker {
    final AuthenticatorActivity activity;

    PhoneNumberValidator(AuthenticatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isAvailable() {
        return b_2.d(activity.phoneNumberView.getText().toString());
    }
}
