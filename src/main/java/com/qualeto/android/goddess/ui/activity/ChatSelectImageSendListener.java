/*
 * Send-button click handler for the image selection screen: ButterKnife's debouncing base drops
 * rapid repeat taps, and each accepted tap is forwarded to the activity's clickOnSend.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatSelectImageSendListener extends DebouncingOnClickListener {

    final ChatSelectImageActivity$$ViewBinder binder;
    final ChatSelectImageActivity activity;

    ChatSelectImageSendListener(ChatSelectImageActivity$$ViewBinder binder, ChatSelectImageActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickOnSend(view);
    }

}
