/*
 * Binds ChangePasswordActivity's three password fields and its commit button from a source by
 * numeric id, and makes the button call the activity's commit handler. unbind nulls the same four
 * fields, so the activity must not touch them after unbind.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChangePasswordActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.authenticator.ChangePasswordActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427421, "field 'currentPasswordView'");
        target.currentPasswordView = finder.castView(view, 2131427421, "field 'currentPasswordView'");
        view = finder.findRequiredView(source, 2131427422, "field 'newPasswordView'");
        target.newPasswordView = finder.castView(view, 2131427422, "field 'newPasswordView'");
        view = finder.findRequiredView(source, 2131427423, "field 'newPasswordConfirmView'");
        target.newPasswordConfirmView = finder.castView(view, 2131427423, "field 'newPasswordConfirmView'");
        view = finder.findRequiredView(source, 2131427424, "field 'commitButton' and method 'clickOnCommit'");
        target.commitButton = finder.castView(view, 2131427424, "field 'commitButton'");
        // The handler takes no view, so the listener calls clickOnCommit without passing the
        // clicked view.
        view.setOnClickListener(new ChangePasswordClickListener(this, target));
      }

    @Override public void unbind(T target) {
        target.currentPasswordView = null;
        target.newPasswordView = null;
        target.newPasswordConfirmView = null;
        target.commitButton = null;
      }
  }
