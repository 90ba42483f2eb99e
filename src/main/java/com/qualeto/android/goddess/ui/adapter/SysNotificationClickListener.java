/*
 * Click handler for system notification rows of ChatSessionAdapter; it ignores which row was
 * clicked and starts SysNotificationActivity from the adapter's activity.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import com.qualeto.android.goddess.ui.activity.SysNotificationActivity;

class SysNotificationClickListener implements View.OnClickListener {

    final ChatSessionAdapter adapter;

    SysNotificationClickListener(ChatSessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SysNotificationActivity.start(adapter.activity);
    }
}
