package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

/**
 * Pull-to-refresh on the own calls list reloads its first page.
 */
class RefreshListener implements OnRefreshListener {
    final MyCallsActivity activity;

    RefreshListener(MyCallsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.app.getGoddessCallService().refreshUserCalls(activity.getMyProfile().getId());
    }
}
