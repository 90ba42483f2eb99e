/*
 * Routes a debounced tap on the submit button to SubmitNewPasswordFragment.onClick and passes the
 * tapped view along. SubmitNewPasswordFragment$$ViewBinder installs it when it binds the
 * fragment's views.
 */
package com.qualeto.android.goddess.ui.fragment.authenticator;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitNewPasswordClickListener extends DebouncingOnClickListener {
    final SubmitNewPasswordFragment$$ViewBinder binder;
    final SubmitNewPasswordFragment fragment;

    SubmitNewPasswordClickListener(SubmitNewPasswordFragment$$ViewBinder binder, SubmitNewPasswordFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.onClick(p0);
    }
}
