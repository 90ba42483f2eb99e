/*
 * Answers the charm-score list's pull-to-refresh by calling the user service's loadVisitors
 * through the activity's app.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class CharmScoreRefreshListener implements OnRefreshListener {
    final MyCharmScoreActivity activity;

    CharmScoreRefreshListener(MyCharmScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        this.activity.app.getUserService().loadVisitors();
    }
}
