/*
 * Wires AuthenticatorActivity's view fields to views looked up in a source and attaches the
 * screen's click listeners. bind finds each required view by its numeric id, casts it into the
 * matching field on the target, and gives the button, the addition-info text and the
 * verification-code request view a listener that calls back into the target. unbind nulls every
 * field that bind set. bind must therefore run before the activity touches these fields, and
 * unbind only after their last use.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AuthenticatorActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.authenticator.AuthenticatorActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Each quoted description names the field, and the method where there is one, in the error
        // raised if the view is missing or has the wrong type.
        view = finder.findRequiredView(source, 2131427384, "field 'phoneNumberView'");
        target.phoneNumberView = finder.castView(view, 2131427384, "field 'phoneNumberView'");
        view = finder.findRequiredView(source, 2131427388, "field 'passwordView'");
        target.passwordView = finder.castView(view, 2131427388, "field 'passwordView'");
        view = finder.findRequiredView(source, 2131427389, "field 'button' and method 'clickOnButton'");
        target.button = finder.castView(view, 2131427389, "field 'button'");
        // The listener gets both this binder and the target; on a click it calls only the target's
        // handler.
        view.setOnClickListener(new AuthenticatorButtonClickListener(this, target));
        view = finder.findRequiredView(source, 2131427390, "field 'additionInfoView' and method 'clickOnAdditionInfo'");
        target.additionInfoView = finder.castView(view, 2131427390, "field 'additionInfoView'");
        view.setOnClickListener(new AdditionInfoClickListener(this, target));
        view = finder.findRequiredView(source, 2131427392, "field 'debugRadioButtonProd'");
        target.debugRadioButtonProd = finder.castView(view, 2131427392, "field 'debugRadioButtonProd'");
        view = finder.findRequiredView(source, 2131427393, "field 'debugRadioButtonDev'");
        target.debugRadioButtonDev = finder.castView(view, 2131427393, "field 'debugRadioButtonDev'");
        view = finder.findRequiredView(source, 2131427391, "field 'debugRadioGroup'");
        target.debugRadioGroup = finder.castView(view, 2131427391, "field 'debugRadioGroup'");
        view = finder.findRequiredView(source, 2131427386, "field 'verificationCodeView'");
        target.verificationCodeView = finder.castView(view, 2131427386, "field 'verificationCodeView'");
        view = finder.findRequiredView(source, 2131427387, "field 'requestVerificationCodeView' and method 'clickOnGetVerificationCode'");
        target.requestVerificationCodeView = finder.castView(view, 2131427387, "field 'requestVerificationCodeView'");
        view.setOnClickListener(new VerificationCodeClickListener(this, target));
        view = finder.findRequiredView(source, 2131427385, "field 'verificationCodeLayout'");
        target.verificationCodeLayout = finder.castView(view, 2131427385, "field 'verificationCodeLayout'");
      }

    /**
     * Clears the view fields only; the listeners attached in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.phoneNumberView = null;
        target.passwordView = null;
        target.button = null;
        target.additionInfoView = null;
        target.debugRadioButtonProd = null;
        target.debugRadioButtonDev = null;
        target.debugRadioGroup = null;
        target.verificationCodeView = null;
        target.requestVerificationCodeView = null;
        target.verificationCodeLayout = null;
      }
  }
