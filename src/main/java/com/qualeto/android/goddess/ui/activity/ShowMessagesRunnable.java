package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.event2.MessageListResponse;

class ShowMessagesRunnable implements Runnable {
    final ChatActivity activity;
    final MessageListResponse messageList;

    ShowMessagesRunnable(ChatActivity activity, MessageListResponse messageList) {
        this.activity = activity;
        this.messageList = messageList;
    }

    @Override
    public void run() {
        if (activity.isAtBottom()) {
            activity.updateUnreadBar(messageList.getMessages().size() + activity.chatMoreUnreadMessageBar.getUnreadCount());
        }
        activity.onMessagesLoaded(messageList.getMessages());
    }
}
