/*
 * Handles the newest system notifications, but only for a successful response. It stores the
 * parsed list and posts a VisibilityFlag built with false as its third argument. A failed response
 * posts nothing here, whereas the history callback always posts.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseSystemNotificationNew;
import com.qualeto.android.goddess.model.entity.SysNotification;
import com.qualeto.android.goddess.model.event2.VisibilityFlag;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class SystemNotificationNewCallback implements ResponseCallback {
    final ChatSessionManager chatSessionManager;

    SystemNotificationNewCallback(ChatSessionManager chatSessionManager) {
        this.chatSessionManager = chatSessionManager;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        if (response.isSuccess()) {
            VisibilityFlag flag = new VisibilityFlag(response.getCode(), response.getMessage(), false);
            try {
                ResponseSystemNotificationNew res = JsonUtils.fromJson(
                        response.getDataText(), ResponseSystemNotificationNew.class
                );
                // The second argument is the inverse of isAllData; for example, isAllData true
                // passes false. The history callback passes false in every case.
                chatSessionManager.model.getSysNotificationStore().setNotifications(
                        SysNotification.parse(res.getNotifications()), !res.isAllData()
                );
                // visible is set true only once the store write has succeeded. A JsonException
                // skips it and marks the flag with fillDataError instead.
                flag.setVisible(true);
            } catch (JsonException e) {
                ChatSessionManager.LOGGER.error(e.getMessage(), e);
                chatSessionManager.fillDataError(flag);
            }
            chatSessionManager.postEvent(flag);
        }
    }
}
