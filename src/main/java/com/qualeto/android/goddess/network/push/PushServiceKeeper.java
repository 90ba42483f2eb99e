/*
 * Responds to any broadcast it receives by calling startPushService with the keep action.
 * PushService handles that in onKeepAction, restarting the watchdog and either re-subscribing or
 * reconnecting.
 */
package com.qualeto.android.goddess.network.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualeto.android.goddess.constant.BroadcastActions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 收到广播后启动PushService，使其保持运行
 */
public class PushServiceKeeper extends BroadcastReceiver {
    public static String keeperAction = "com.qualeto.android.SERVICE_KEEPER";
    private Logger logger = LoggerFactory.getLogger(PushServiceKeeper.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.info("=== onReceive, keep service running.");
        // 启动PushService
        PushService.startPushService(BroadcastActions.mqttServiceKeepAction);
    }

}
