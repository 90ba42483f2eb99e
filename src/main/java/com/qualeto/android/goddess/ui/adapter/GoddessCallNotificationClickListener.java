/*
 * Click handler set on goddess call rows by ChatSessionAdapter; it ignores which row was clicked
 * and starts GoddessCallNotificationActivity from the adapter's activity.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import com.qualeto.android.goddess.ui.activity.GoddessCallNotificationActivity;

class GoddessCallNotificationClickListener implements View.OnClickListener {

    final ChatSessionAdapter adapter;

    GoddessCallNotificationClickListener(ChatSessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        GoddessCallNotificationActivity.start(adapter.activity);
    }
}
