/*
 * Turns a refresh on the user-calls list into a refreshUserCalls call for the user id
 * UserCallsActivity holds.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.listview.OnRefreshListener;

class UserCallsRefreshListener implements OnRefreshListener {
    final UserCallsActivity activity;

    UserCallsRefreshListener(final UserCallsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // userId is read from the activity on each refresh, not captured when the listener is
        // built.
        activity.app.getGoddessCallService().refreshUserCalls(activity.userId);
    }
}
