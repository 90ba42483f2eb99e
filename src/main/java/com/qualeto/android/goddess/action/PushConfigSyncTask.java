package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.request.PushSyncRequest;
import com.qualeto.android.goddess.model.api.response.ResponseAndroidPushSync;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.network.push.PushService;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fetches the MQTT settings of this client from the server, stores them as the user's mqtt_conf
 * and tells the PushService to apply them.
 */
public class PushConfigSyncTask extends BaseRequester implements ResponseCallback {
    private static final Logger logger = LoggerFactory.getLogger(PushConfigSyncTask.class);

    /**
     * Sends the client id stored so far, null before the first sync, so the server can keep it.
     */
    public void sync() {
        PushService.MqttConf conf = model.getServiceDao().getMqttConf();
        request("pushSync", new PushSyncRequest(conf == null ? null : conf.getClientId()), this);
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (!response.isSuccess()) {
            logger.warn("Fail to sync push config: " + response.getMessage());
            return;
        }
        try {
            ResponseAndroidPushSync sync = JsonUtils.fromJson(response.getDataText(), ResponseAndroidPushSync.class);
            model.getServiceDao().setMqttConf(new PushService.MqttConf(sync.getServer(), sync.getClientId(),
                    sync.getTopics(), sync.getUserName(), sync.getPassword(), PushService.MqttConf.PLATFORM_MQTT, null));
            PushService.startPushService(PushService.ACTION_MQTT_CONF_UPDATE);
        } catch (JsonException e) {
            logger.error("parse ResponseAndroidPushSync error", e);
        }
    }
}
