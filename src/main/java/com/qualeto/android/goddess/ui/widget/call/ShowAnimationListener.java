/*
 * Keeps the quit view hidden while the grid slides up and the title fades in, and shows it again
 * when the show animation ends; HideAnimationListener hides it again on the way out.
 */
package com.qualeto.android.goddess.ui.widget.call;

import android.animation.Animator;
import android.view.View;

import com.qualeto.android.goddess.util.ViewUtils;

class ShowAnimationListener implements Animator.AnimatorListener {
	final CallDialog dialog;

	ShowAnimationListener(CallDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		ViewUtils.setViewVisibility(dialog.quit, View.INVISIBLE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		ViewUtils.setViewVisibility(dialog.quit, View.VISIBLE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
