/*
 * Once recordLayout has been laid out, sizes the record button as a square whose side is four
 * fifths of that layout's height. It then unregisters itself so later layout passes leave the size
 * alone.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class RecordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final RecordVideoFragment fragment;

  RecordLayoutListener(RecordVideoFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onGlobalLayout() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) (fragment.record
				.getLayoutParams());
		// The division happens first and truncates, so 253/5*4 = 200.
		layoutParams.height = fragment.recordLayout.getHeight() / 5 * 4;
		layoutParams.width = layoutParams.height;
		fragment.record.setLayoutParams(layoutParams);
		fragment.recordLayout.getViewTreeObserver()
				.removeGlobalOnLayoutListener(this);
    }
}
