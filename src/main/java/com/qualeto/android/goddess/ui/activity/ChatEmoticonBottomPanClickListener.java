/*
 * Forwards clicks wired up by ChatActivity$$ViewBinder to ChatActivity.clickOnEmoticonBottomPan.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatEmoticonBottomPanClickListener extends DebouncingOnClickListener {
    final ChatActivity$$ViewBinder binder;
    final ChatActivity activity;

	ChatEmoticonBottomPanClickListener(final ChatActivity$$ViewBinder binder, final ChatActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Runs only after the Butter Knife base class has let the click through its debounce, and the
     * view is passed on unchanged.
     */
    @Override
    public void doClick(final View view) {
        activity.clickOnEmoticonBottomPan(view);
    }
}
