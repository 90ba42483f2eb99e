package com.qualeto.android.goddess.ui.activity;

/**
 * Loads the page of messages older than those shown, for the activity's chat user and session key
 * (from the local store first, else from the server's history).
 */
class ChatSyncRunnable implements Runnable {

    final ChatActivity activity;

    ChatSyncRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.app.getChatManager().loadMessagesFromCache(activity.chatUserId, activity.sessionKey);
    }
}
