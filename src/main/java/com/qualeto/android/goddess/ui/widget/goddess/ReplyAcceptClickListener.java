/*
 * Holds the reply row and its binder; the inherited debouncing decides which taps reach doClick.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Accept taps on a reply row, debounced, reach the view's clickOnAccept.
 */
class ReplyAcceptClickListener extends DebouncingOnClickListener {
    final GoddessCallReplyView$$ViewBinder binder;
    final GoddessCallReplyView view;

    ReplyAcceptClickListener(GoddessCallReplyView$$ViewBinder binder, GoddessCallReplyView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View view) {
        // The parameter shadows the field: this.view is the reply row, and view is the tapped
        // view.
        this.view.clickOnAccept(view);
    }
}
