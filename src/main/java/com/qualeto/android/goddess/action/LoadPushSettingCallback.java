/*
 * Fetches the push notification setting. On success the response data is parsed, and the setting
 * is stored in the model's notification settings and attached to a SettingHolder event. The event
 * is posted whether or not the request succeeded.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponsePushSetting;
import com.qualeto.android.goddess.model.entity.UserSetting;
import com.qualeto.android.goddess.model.event2.SettingHolder;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;

class LoadPushSettingCallback implements ResponseCallback {

    final UserListController hub;

    LoadPushSettingCallback(UserListController hub) {
        this.hub = hub;
    }

    @Override
    public void onResponse(ApiResponse response) {
        SettingHolder event = new SettingHolder(response.getCode(),
            response.getMessage());

        if (response.isSuccess()) {

            // Any exception, not only a parse error, is logged and swallowed, so the event then
            // goes out without a setting.
            try {
                ResponsePushSetting result = JsonUtils.fromJson(response
                        .getData().toString(), ResponsePushSetting.class);

                UserSetting setting = UserSetting.parse(result.getSetting());
                hub.model.getNotificationSettings().setSetting(setting);
                // parse runs a second time here: once for the stored setting and once for the
                // event.
                event.setSetting(UserSetting.parse(result.getSetting()));
            } catch (Exception e) {
                UserListController.LOGGER.error(e.toString(), e);
            }
        }

        EventBus.post(event);
    }
}
