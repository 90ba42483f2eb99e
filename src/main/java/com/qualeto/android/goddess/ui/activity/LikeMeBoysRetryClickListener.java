/*
 * Asks the user service to load like-me boys from activity.nextCursor onward, but only while the
 * footer's R.id.error view is not visible.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import com.qualeto.android.goddess.R;

class LikeMeBoysRetryClickListener implements View.OnClickListener {
	final LikeMeBoysActivity activity;

	LikeMeBoysRetryClickListener(LikeMeBoysActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View c) {
		if (activity.footerView.findViewById(R.id.error).getVisibility() != View.VISIBLE)
			activity.app.getUserService().loadLikeMeBoys(activity.nextCursor);
	}
}
