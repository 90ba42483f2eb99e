/*
 * Binds VerificationCodeFragment's phone field, code field, request-code countdown view and
 * next-step button to the fragment's fields. It attaches a debounced listener to each of the two
 * buttons: the request view's listener calls onClickRequestCode and the next-step listener calls
 * onCLickNextStep. unbind sets all four fields back to null.
 */
package com.qualeto.android.goddess.ui.fragment.authenticator;

import android.view.View;

public class VerificationCodeFragment$$ViewBinder<T extends com.qualeto.android.goddess.ui.fragment.authenticator.VerificationCodeFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427384, "field 'phoneNumberView'");
        target.phoneNumberView = finder.castView(view, 2131427384, "field 'phoneNumberView'");
        view = finder.findRequiredView(source, 2131427386, "field 'verificationCodeView'");
        target.verificationCodeView = finder.castView(view, 2131427386, "field 'verificationCodeView'");
        // The local view variable is reused for every lookup, so each setOnClickListener call must
        // come right after the lookup of its own view. If a call were moved, the listener would
        // land on the wrong view.
        view = finder.findRequiredView(source, 2131427387, "field 'requestVerificationCodeView' and method 'onClickRequestCode'");
        target.requestVerificationCodeView = finder.castView(view, 2131427387, "field 'requestVerificationCodeView'");
        view.setOnClickListener(new VerificationCodeRequestClickListener(this, target));
        view = finder.findRequiredView(source, 2131427626, "field 'nextStepBtn' and method 'onCLickNextStep'");
        target.nextStepBtn = finder.castView(view, 2131427626, "field 'nextStepBtn'");
        view.setOnClickListener(new NextStepClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.phoneNumberView = null;
        target.verificationCodeView = null;
        target.requestVerificationCodeView = null;
        target.nextStepBtn = null;
    }
}
