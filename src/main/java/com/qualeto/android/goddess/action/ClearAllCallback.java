/*
 * Reacts to the clear-all reply using two stores held by ChatSessionManager's model. On success
 * the invitation list is replaced and the invitation session removed; on failure the server
 * message is shown as a toast. No event is posted here.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.ToastUtils;

import java.util.ArrayList;

/**
 * Clears invitations and drops their session once the server confirms; on failure it only shows the server's
 * message.
 */
class ClearAllCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;

    ClearAllCallback(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        if (response.isSuccess()) {
            // A new empty list is passed with true as the second argument; the invitation store is
            // emptied before the session is removed below.
            chatSessionManager.model.getInvitationStore().setNotifications(new ArrayList<InvitationNotification>(), true);
            chatSessionManager.model.getSessionStore().removeInvitationSession();
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }
}
