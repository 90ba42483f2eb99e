/*
 * Asks the call service to load more calls for the user whose id UserCallsActivity holds, each
 * time the list requests more.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

class UserCallsLoadMoreListener implements OnLoadMoreListener {
    final UserCallsActivity activity;

    UserCallsLoadMoreListener(final UserCallsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // userId is read at call time, so the value the activity holds at that moment is the one
        // used.
        activity.app.getGoddessCallService().loadMoreUserCalls(activity.userId);
    }
}
