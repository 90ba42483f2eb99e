/*
 * Redraws the unread-message bar with activity.unreadCount as it stands when the task runs, not
 * when it was created.
 */
package com.qualeto.android.goddess.ui.activity;

class RefreshUnreadRunnable implements Runnable {
    final ChatActivity activity;

    RefreshUnreadRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateUnreadBar(activity.unreadCount);
    }
}
