package com.qualeto.android.goddess.ui.widget.goddess;

import android.view.animation.Animation;

import com.qualeto.android.goddess.util.UiThreadUtils;

/**
 * When one avatar has faded, the next fade follows after the same two-second pause that precedes
 * the first one.
 */
class FansAnimationListener implements Animation.AnimationListener {
    final GoddessCallEventFansCardView view;

    FansAnimationListener(GoddessCallEventFansCardView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        UiThreadUtils.postDelayed(new FansCycleRunnable(view), 2000L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
