/*
 * Forwards each click on the "more unread messages" bar to
 * ChatActivity.clickOnMoreUnreadMessageBar. The debouncing base class drops rapid repeat clicks
 * before doClick is reached.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickMoreUnreadMessageBarListener extends DebouncingOnClickListener {
    final ChatActivity activity;
    final ChatActivity$$ViewBinder binder;

    ClickMoreUnreadMessageBarListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickOnMoreUnreadMessageBar();
    }
}
