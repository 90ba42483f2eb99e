/*
 * Loads gift notifications, either as a fresh load when sinceId is null or as a page after
 * sinceId. Parsed notifications are saved to the gift notification store. A ToggleFlags is posted
 * for every response: enabled marks a paged load and visible marks that the reply held
 * notifications.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseGiftNotifications;
import com.qualeto.android.goddess.model.cache.GiftNotificationStore;
import com.qualeto.android.goddess.model.entity.gift.GiftNotification;
import com.qualeto.android.goddess.model.event2.ToggleFlags;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class GiftNotificationsCallback2 implements ResponseCallback {
    final ChatSessionManager chatSessionManager;
    final String sinceId;

    GiftNotificationsCallback2(ChatSessionManager chatSessionManager, String sinceId) {
        this.chatSessionManager = chatSessionManager;
        this.sinceId = sinceId;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        GiftNotificationStore statDao = chatSessionManager.model.getGiftNotificationStore();
        ToggleFlags flags = new ToggleFlags(response.getCode(), response.getMessage());
        if (response.isSuccess()) {
            try {
                ResponseGiftNotifications res = JsonUtils.fromJson(
                        response.getDataText(), ResponseGiftNotifications.class
                );
                if (!CommonUtils.isNullOrEmpty(res.getNotifications())) {
                    // An empty or null list skips the save entirely. Otherwise sinceId == null is
                    // passed as the second argument, so the store can tell a fresh load from a
                    // paged one.
                    statDao.saveNotifications(GiftNotification.parse(res.getNotifications()), sinceId == null);
                }
                // For example, sinceId "abc" with 3 notifications gives enabled true and visible
                // true, while a null sinceId with an empty list gives false and false. On a parse
                // error neither flag is set here.
                flags.setEnabled(sinceId != null);
                flags.setVisible(!CommonUtils.isNullOrEmpty(res.getNotifications()));
            } catch (JsonException e) {
                ChatSessionManager.LOGGER.error("parse ResponseGiftNotifications error", e);
            }
        }
        chatSessionManager.postEvent(flags);
    }

}
