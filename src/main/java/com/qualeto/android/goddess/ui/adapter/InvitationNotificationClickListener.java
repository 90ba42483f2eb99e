/*
 * Click handler for invitation notification rows of ChatSessionAdapter; it ignores which row was
 * clicked and starts InvitationNotificationActivity from the adapter's activity.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import com.qualeto.android.goddess.ui.activity.InvitationNotificationActivity;

class InvitationNotificationClickListener implements View.OnClickListener {

    final ChatSessionAdapter adapter;

    InvitationNotificationClickListener(ChatSessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        InvitationNotificationActivity.start(adapter.activity);
    }
}
