/*
 * Answers the charm-score list's load-more request by calling the user service's loadMoreVisitors
 * through the activity's app.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnLoadMoreListener;

class CharmScoreLoadMoreListener
        implements OnLoadMoreListener {
    final MyCharmScoreActivity activity;

    CharmScoreLoadMoreListener(MyCharmScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.app.getUserService().loadMoreVisitors();
    }
}
