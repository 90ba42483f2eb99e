/*
 * On a successful clear, empties the gift notification store and blanks the gift session's extra
 * text, then saves the session. Every response then posts a ToggleFlags with the code and message,
 * so the caller also hears about failures.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.model.event2.ToggleFlags;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

class ClearSessionCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;

    ClearSessionCallback(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        if (response.isSuccess()) {
            chatSessionManager.model.getGiftNotificationStore().clearNotifications();
            ChatSession session = chatSessionManager.model.getSessionStore().getGiftSession();
            // setExtra only changes this session object; saveSession below writes the change back
            // to the session store.
            session.setExtra("");
            chatSessionManager.model.getSessionStore().saveSession(session);
        }
        chatSessionManager.postEvent(new ToggleFlags(response.getCode(), response.getMessage()));
    }

}
