package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

/**
 * Loads the next page of the own calls list, after the last call already held.
 */
class LoadMoreListener implements OnLoadMoreListener {
    final MyCallsActivity activity;

    LoadMoreListener(MyCallsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.app.getGoddessCallService().loadMoreUserCalls(activity.getMyProfile().getId());
    }
}
