/*
 * Tells the fragment's countdown view whether it may run, reporting available only while the phone
 * field exists and holds text that is not just whitespace.
 */
package com.qualeto.android.goddess.ui.fragment.authenticator;

import com.qualeto.android.goddess.ui.widget.AvailabilityChecker;

class PhoneCountDownGuard implements AvailabilityChecker {
    final VerificationCodeFragment fragment;

    PhoneCountDownGuard(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isAvailable() {
        return (fragment.phoneNumberView != null) && org.apache.commons.lang.StringUtils.isNotBlank(fragment.phoneNumberView.getText().toString());
    }
}
