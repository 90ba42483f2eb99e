package com.qualeto.android.goddess.ui.activity;

/**
 * Reloads messages for the activity's current chat user and session key.
 */
class ChatSyncRunnable implements Runnable {

    final ChatActivity activity;

    ChatSyncRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.app.getChatManager().loadChatMessages(activity.chatUserId, activity.sessionKey);
    }
}
