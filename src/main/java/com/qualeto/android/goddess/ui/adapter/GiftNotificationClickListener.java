/*
 * Click handler for gift notification rows of ChatSessionAdapter; it ignores the clicked view and
 * starts GiftNotificationActivity from the adapter's activity.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import com.qualeto.android.goddess.ui.activity.gift.GiftNotificationActivity;

class GiftNotificationClickListener implements View.OnClickListener {

    final ChatSessionAdapter adapter;

    GiftNotificationClickListener(ChatSessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        GiftNotificationActivity.start(adapter.activity);
    }
}
