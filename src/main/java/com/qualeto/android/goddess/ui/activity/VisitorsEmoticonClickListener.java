/*
 * When clicked, asks the user service for more like-me entries starting from activity.cursor,
 * unless the footer's progress layout is already visible.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import com.qualeto.android.goddess.R;

class VisitorsEmoticonClickListener implements View.OnClickListener {
    final VisitorsActivity activity;

    VisitorsEmoticonClickListener(final VisitorsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Load only while the footer's progress indicator is not showing.
        if (activity.footerView.findViewById(R.id.progress_danmaku_layout).getVisibility() != View.VISIBLE) {
            // Unlike the Butter Knife listeners, nothing here debounces taps, so the progress
            // check above is the only guard against repeat calls.
            activity.app.getUserService().loadMoreLikeMeBoys(activity.cursor);
        }
    }
}
