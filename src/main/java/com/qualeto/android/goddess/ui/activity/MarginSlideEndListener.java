/*
 * Drives the slide-back of MainActivity's activity view by copying each animated value straight
 * into a shared RelativeLayout params object.
 */
package com.qualeto.android.goddess.ui.activity;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class MarginSlideEndListener implements ValueAnimator.AnimatorUpdateListener {
    final MainActivity activity;
    final RelativeLayout.LayoutParams params;

    MarginSlideEndListener(MainActivity activity, RelativeLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // An animated value of 40 sets rightMargin to 40; the params must be set on the view again
        // for the new margin to take effect.
        int margin = ((Integer) animator.getAnimatedValue()).intValue();
        this.params.rightMargin = margin;
        this.activity.activity.setLayoutParams(this.params);
        // Cleared on every frame, not only at the end, so expanded already reads false while the
        // slide runs.
        this.activity.expanded = false;
    }
}
