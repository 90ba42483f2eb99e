/*
 * Answers the clear-invitations request from loadInvitations. Success resets the local invitation
 * store to an empty list, and failure shows the server message as a toast.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.ToastUtils;

import java.util.ArrayList;

class InvitationsCallback implements ResponseCallback {

    final ChatSessionManager chatManager;

    InvitationsCallback(ChatSessionManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void onResponse(ApiResponse resp) {
        if(resp.isSuccess()){
            // The second argument is the more-data flag, which handlePreviewsResponse fills with
            // !isAllData. Here true marks that more can be loaded.
            chatManager.model.getInvitationStore().setNotifications(new ArrayList<InvitationNotification>(),true);
        }else{
            ToastUtils.showToast(resp.getMessage());
        }
    }
}
