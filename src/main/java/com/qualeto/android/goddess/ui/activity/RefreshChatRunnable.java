/*
 * Wraps ChatActivity.scrollToLatest in a Runnable so scrolling the chat list to its newest message
 * can run later.
 */
package com.qualeto.android.goddess.ui.activity;

class RefreshChatRunnable implements Runnable {
    final ChatActivity activity;

    RefreshChatRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollToLatest();
    }
}
