/*
 * Forwards each click on the chat screen's main bottom panel, with its view, to
 * ChatActivity.clickOnMainBottomPan. The debouncing base class filters rapid repeat clicks before
 * doClick runs.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickMainBottomPanListener extends DebouncingOnClickListener {

    final ChatActivity activity;
    final ChatActivity$$ViewBinder binder;

    ClickMainBottomPanListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickOnMainBottomPan(view);
    }

}
