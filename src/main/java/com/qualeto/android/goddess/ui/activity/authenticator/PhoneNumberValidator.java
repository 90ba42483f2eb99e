/*
 * Gates the verification-code countdown view: it reports the number as available whenever the
 * activity's phone field holds any non-blank text, whether or not that text is a valid number.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import com.qualeto.android.goddess.ui.widget.AvailabilityChecker;

import org.apache.commons.lang.StringUtils;

class PhoneNumberValidator implements AvailabilityChecker {
    final AuthenticatorActivity activity;

    PhoneNumberValidator(AuthenticatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isAvailable() {
        return StringUtils.isNotBlank(activity.phoneNumberView.getText().toString());
    }
}
