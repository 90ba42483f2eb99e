package com.qualeto.android.goddess.network.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualeto.android.goddess.constant.BroadcastActions;
import com.qualeto.android.goddess.util.NetworkUtils;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Keeps the push connection alive: reconnects when the client is not connected,
 * otherwise asks PushService to ping the server.
 */
public class MqttPingSender extends BroadcastReceiver {

	private static final Logger LOG = LoggerFactory
			.getLogger(MqttPingSender.class);

	private MqttAsyncClient client;

	@Override
	public void onReceive(Context context, Intent intent) {
		// While the network is up and the client is not connected, PushService is started with a
		// null action to reconnect.
		if (NetworkUtils.isNetworkAvailable() && !isClientConnected()) {
			// Have lost connect to the server. Now reconnect.
			LOG.debug("=== Lost connect to the server, now reconnecting...");
			PushService.startPushService((String)null);

		} else if (!NetworkUtils.isNetworkAvailable()) {
			// Network is not connected.
			LOG.debug("=== Network is unreachable. "
					+ "Waiting for network available before reconnect.");
		} else {
			// Connected and online, so ask the service to ping.
			PushService.startPushService(BroadcastActions.mqttPingAction);
		}
	}

	private boolean isClientConnected() {
		return client != null && client.isConnected();
	}

}
