/*
 * Handles the result of changing the push settings. On success the returned setting is stored in
 * the model's notification settings and attached to the SettingHolder. The event is posted whether
 * or not the update succeeded.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.common.json.JsonException;
import com.qualeto.android.goddess.model.api.response.ResponsePushSetting;
import com.qualeto.android.goddess.model.entity.UserSetting;
import com.qualeto.android.goddess.model.event2.SettingHolder;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;

class UpdatePushSettingCallback implements ResponseCallback {

    final UserListController hub;

    UpdatePushSettingCallback(UserListController hub) {
        this.hub = hub;
    }

    @Override
    public void onResponse(ApiResponse response) {
        SettingHolder event = new SettingHolder(response.getCode(),
            response.getMessage());
        // Enabled is set before the outcome is known, so even a failed update posts an enabled
        // event.
        event.setEnabled(true);

        if (response.isSuccess()) {

            try {
                ResponsePushSetting result = JsonUtils.fromJson(response
                        .getData().toString(), ResponsePushSetting.class);

                UserSetting setting = UserSetting.parse(result.getSetting());
                hub.model.getNotificationSettings().setSetting(setting);
                event.setSetting(UserSetting.parse(result.getSetting()));
            } catch (JsonException e) {
                UserListController.LOGGER.error(e.toString(), e);
            }
        }

        EventBus.post(event);
    }
}
