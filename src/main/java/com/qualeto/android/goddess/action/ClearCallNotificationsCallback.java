/*
 * On a successful clear, replaces the stored notification list with an empty container and blanks
 * the call session's extra value before saving the session. On failure it shows the server message
 * as a toast. No event is posted either way.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.call.GoddessCallListNotification;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.ToastUtils;

class ClearCallNotificationsCallback implements ResponseCallback {

    final CallRequester requester;

    ClearCallNotificationsCallback(CallRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.isSuccess()) {
            requester.model.getCallStore().setCallNotificationList(new GoddessCallListNotification());
            ChatSession chatSession = requester.model.getSessionStore().getCallSession();
            // Set to an empty string, then written back through saveSession.
            chatSession.setExtra("");
            requester.model.getSessionStore().saveSession(chatSession);
        } else {
            ToastUtils.showToast(response.getMessage());
        }

    }
}
