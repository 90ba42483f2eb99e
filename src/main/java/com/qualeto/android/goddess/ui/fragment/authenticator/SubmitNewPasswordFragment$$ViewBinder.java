/*
 * Looks up the two password fields and the submit button in the fragment's layout, stores them in
 * the fragment's fields and wires the submit button's click listener. unbind clears those fields
 * again. bind must run before the fragment touches any of these views.
 */
package com.qualeto.android.goddess.ui.fragment.authenticator;

import android.view.View;

public class SubmitNewPasswordFragment$$ViewBinder<T extends com.qualeto.android.goddess.ui.fragment.authenticator.SubmitNewPasswordFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427422, "field 'newPasswordView'");
        target.newPasswordView = finder.castView(view, 2131427422, "field 'newPasswordView'");
        view = finder.findRequiredView(source, 2131427423, "field 'newPasswordConfirmView'");
        target.newPasswordConfirmView = finder.castView(view, 2131427423, "field 'newPasswordConfirmView'");
        // The same found view is stored as submitView and also given the listener, so a tap on
        // that button reaches the fragment's onClick.
        view = finder.findRequiredView(source, 2131427625, "field 'submitView' and method 'onClick'");
        target.submitView = finder.castView(view, 2131427625, "field 'submitView'");
        view.setOnClickListener(new SubmitNewPasswordClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.newPasswordView = null;
        target.newPasswordConfirmView = null;
        target.submitView = null;
    }
}
