/*
 * Runnable that sizes the activity's spacer view from the list and header views, so it gives
 * useful sizes only after these have been laid out.
 */
package com.qualeto.android.goddess.ui.activity;

import android.util.TypedValue;
import android.view.Gravity;

class IntimacyScoreEmptyUpdater implements Runnable {
	final IntimacyScoreActivity activity;

	IntimacyScoreEmptyUpdater(IntimacyScoreActivity activity) {
		this.activity = activity;
	}

	// Shows an empty hint filling the list when there are no items, else collapses it.
	@Override
	public void run() {
		if (activity.spacerView != null) {
			if (activity.adapter.getCount() == 0) {
				activity.spacerView.setText("没有亲密度明细");
				activity.spacerView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				activity.spacerView.setGravity(Gravity.CENTER);
				activity.spacerView.setWidth(activity.listView.getWidth());
				// A list 800 high with a header 200 high gives a hint 600 high; a null header
				// counts as 0.
				activity.spacerView.setHeight(activity.listView.getHeight()
											  - (activity.headerView != null ? activity.headerView.getHeight() : 0));
			} else {
				activity.spacerView.setWidth(0);
				activity.spacerView.setHeight(0);
			}
		}
	}
}
