/*
 * Handles an older page of invitation notifications. Parsed invitations go to the invitation
 * store's setNotifications with false as the second argument. An ActiveFlag built with true as its
 * third argument reports through visible whether more pages remain.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseInvitationNotificationHistory;
import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.model.event2.ActiveFlag;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class InvitationNotificationHistoryCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;

    InvitationNotificationHistoryCallback(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        // A load-more result; visible starts false, so a failure or a parse error turns load-more
        // off when posted.
        ActiveFlag flag = new ActiveFlag(response.getCode(), response.getMessage(), true);
        if (response.isSuccess()) {
            try {
                ResponseInvitationNotificationHistory res = JsonUtils.fromJson(
                        response.getDataText(), ResponseInvitationNotificationHistory.class
                );
                // The store is written before the flag is posted, so a listener handling the flag
                // can already read the new page.
                chatSessionManager.model.getInvitationStore().setNotifications(
                        InvitationNotification.parse(res.getInvitations()), false
                );
                // isAllData true means this was the last page, so visible becomes false; isAllData
                // false sets visible to true.
                flag.setVisible(!res.isAllData());
            } catch (JsonException e) {
                ChatSessionManager.LOGGER.error(e.getMessage(), e);
                // fillDataError marks the flag for a parse failure before the shared post below.
                chatSessionManager.fillDataError(flag);
            }
        }
        // Every response posts the flag, so the list ends its load-more on a failure too.
        chatSessionManager.postEvent(flag);
    }
}
