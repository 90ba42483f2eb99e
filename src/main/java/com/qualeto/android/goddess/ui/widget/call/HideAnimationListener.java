/*
 * Couples the slide-down animation to closing the dialog: the quit view is hidden as soon as the
 * slide starts, and dismiss is called only when the animation ends, so the slide plays out first.
 */
package com.qualeto.android.goddess.ui.widget.call;

import android.animation.Animator;
import android.view.View;

import com.qualeto.android.goddess.util.ViewUtils;

class HideAnimationListener implements Animator.AnimatorListener {
	final CallDialog dialog;

	HideAnimationListener(CallDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		ViewUtils.setViewVisibility(dialog.quit, View.INVISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		dialog.dismiss();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
