/*
 * Sends a debounced tap on the request-code view to VerificationCodeFragment.onClickRequestCode,
 * which checks the phone number and asks for a code. VerificationCodeFragment$$ViewBinder attaches
 * it during binding.
 */
package com.qualeto.android.goddess.ui.fragment.authenticator;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerificationCodeRequestClickListener extends DebouncingOnClickListener {
    final VerificationCodeFragment$$ViewBinder binder;
    final VerificationCodeFragment fragment;

    VerificationCodeRequestClickListener(VerificationCodeFragment$$ViewBinder binder, VerificationCodeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onClickRequestCode();
    }
}
