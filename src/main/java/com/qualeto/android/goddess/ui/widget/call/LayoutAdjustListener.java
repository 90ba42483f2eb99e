/*
 * One-shot layout hook for CallDialog: once sizes are known it places the title, builds the
 * animators, starts showing if already visible, and unregisters itself so this runs once.
 */
package com.qualeto.android.goddess.ui.widget.call;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.qualeto.android.goddess.util.ViewUtils;

class LayoutAdjustListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final CallDialog dialog;

	LayoutAdjustListener(CallDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onGlobalLayout() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dialog.title.getLayoutParams();
		// Title sits above the grid with a 50dp gap, e.g. grid y=900, title 120px tall, gap 150px
		// gives 630.
		params.topMargin = (int) (dialog.callItems.getY() - dialog.title.getHeight() - ViewUtils.dpToPx(50.0F));
		dialog.title.setLayoutParams(params);

		dialog.prepareAnimations();
		if (dialog.isShowing()) {
			dialog.showAnimator.start();
		}
		
		dialog.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
