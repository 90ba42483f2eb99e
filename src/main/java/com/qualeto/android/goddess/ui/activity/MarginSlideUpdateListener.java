/*
 * Drives the slide-out of MainActivity's activity view by writing the negated animated value into
 * a shared RelativeLayout params object as its right margin.
 */
package com.qualeto.android.goddess.ui.activity;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class MarginSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MainActivity activity;
    final RelativeLayout.LayoutParams params;

    MarginSlideUpdateListener(MainActivity activity, RelativeLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Set before the margin changes, so expanded reads true from the first frame on.
        this.activity.expanded = true;
        // Negated, so an animated value of 120 gives rightMargin -120; setLayoutParams then
        // applies it to the view.
        int margin = -((Integer) animator.getAnimatedValue()).intValue();
        this.params.rightMargin = margin;
        this.activity.activity.setLayoutParams(this.params);
    }
}
