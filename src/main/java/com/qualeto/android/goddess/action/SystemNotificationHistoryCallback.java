/*
 * Handles an older page of system notifications. The parsed list goes to the system notification
 * store's setNotifications with false as the second argument. A VisibilityFlag built with true as
 * its third argument tells through visible whether further pages remain.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseSystemNotificationHistory;
import com.qualeto.android.goddess.model.entity.SysNotification;
import com.qualeto.android.goddess.model.event2.VisibilityFlag;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class SystemNotificationHistoryCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;

    SystemNotificationHistoryCallback(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        // A load-more result; visible starts false, so a failure or a parse error turns load-more
        // off when posted.
        VisibilityFlag flag = new VisibilityFlag(response.getCode(), response.getMessage(), true);
        if (response.isSuccess()) {
            try {
                ResponseSystemNotificationHistory res = JsonUtils.fromJson(
                        response.getDataText(), ResponseSystemNotificationHistory.class
                );
                // The notifications are stored before the flag is posted, so listeners handling
                // the flag see the new page.
                chatSessionManager.model.getSysNotificationStore().setNotifications(
                        SysNotification.parse(res.getNotifications()), false
                );
                // For example, isAllData false sets visible true; isAllData true, the final page,
                // sets it false.
                flag.setVisible(!res.isAllData());
            } catch (JsonException e) {
                ChatSessionManager.LOGGER.error(e.getMessage(), e);
                // A parse failure is marked on the flag by fillDataError and then posted like any
                // other result.
                chatSessionManager.fillDataError(flag);
            }
        }
        // Every response posts the flag, so the list ends its load-more on a failure too.
        chatSessionManager.postEvent(flag);
    }
}
