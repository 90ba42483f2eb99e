/*
 * Animation callback that restarts the guidance animation on the bound activity each time a run
 * ends, so the animation keeps looping; start and repeat events do nothing.
 */
package com.qualeto.android.goddess.ui.activity.authenticator;

import android.view.animation.Animation;

class AccountGuidanceAnimationListener implements Animation.AnimationListener {
    final AccountGuidanceActivity activity;

    AccountGuidanceAnimationListener(AccountGuidanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startGuidanceAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
