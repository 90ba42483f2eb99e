/*
 * Handles the newest invitation notifications. Only a successful response does anything: the
 * parsed list goes to the invitation store and an ActiveFlag, built with false as its third
 * argument, is posted. A failed response posts nothing, unlike the history callback, which posts
 * on every reply.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseInvitationNotificationNew;
import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.model.event2.ActiveFlag;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class InvitationNotificationNewCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;

    InvitationNotificationNewCallback(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        if (response.isSuccess()) {
            ActiveFlag flag = new ActiveFlag(response.getCode(), response.getMessage(), false);
            try {
                ResponseInvitationNotificationNew res = JsonUtils.fromJson(
                        response.getDataText(), ResponseInvitationNotificationNew.class
                );
                chatSessionManager.model.getInvitationStore().setNotifications(
                        InvitationNotification.parse(res.getInvitations()), !res.isAllData()
                );
                // visible is set only after the store write succeeds. A parse error leaves it as
                // constructed and marks the flag with fillDataError instead.
                flag.setVisible(true);
            } catch (JsonException e) {
                ChatSessionManager.LOGGER.error(e.getMessage(), e);
                chatSessionManager.fillDataError(flag);
            }
            chatSessionManager.postEvent(flag);
        }
    }
}
