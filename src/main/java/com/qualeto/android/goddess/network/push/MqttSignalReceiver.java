/*
 * Each broadcast starts PushService with the signal action while holding a 6-second partial wake
 * lock. The lock is released once the start call returns. Missing wake-lock permission stops the
 * work early, and only the known permission and caller errors are swallowed; other
 * SecurityExceptions propagate.
 */
package com.qualeto.android.goddess.network.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.constant.BroadcastActions;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Starts PushService on each signal, holding a wake lock meanwhile.
 */
public class MqttSignalReceiver extends BroadcastReceiver {

	private static final Logger LOG = LoggerFactory
			.getLogger(MqttSignalReceiver.class);

	private PowerManager powerManager = (PowerManager) MainApplication
			.getInstance().getSystemService(Context.POWER_SERVICE);

	@Override
	public void onReceive(Context context, Intent intent) {
		// Without the permission, newWakeLock would fail, so the receiver logs and returns before
		// touching the lock.
		if (PackageManager.PERMISSION_DENIED == context
				.checkCallingOrSelfPermission(android.Manifest.permission.WAKE_LOCK)) {
			LOG.warn("=== Current process doesn't have permission "
					+ android.Manifest.permission.WAKE_LOCK);
			return;
		}

		PowerManager.WakeLock wl = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				PushService.class.getName());
		try {
			wl.acquire(6000);
		} catch (SecurityException e) {
			String error = e.getMessage();
			// Only a denial that names the wake-lock permission is swallowed; the return here
			// needs no release because the lock was never acquired.
			if (error != null
					&& error.contains(android.Manifest.permission.WAKE_LOCK)) {
				LOG.error("=== Fail to acquire "
						+ android.Manifest.permission.WAKE_LOCK
						+ " for current process.");
				return;
			} else {
				throw e;
			}
		}

		try {
			PushService.startPushService(BroadcastActions.mqttSignalAction);
		} catch (SecurityException e) {
			String error;
			// Only the "Unable to find app for caller" error is logged and ignored; any other
			// SecurityException is rethrown, after the finally block releases the lock.
			if ((error = e.getMessage()) != null
					&& error.contains("Unable to find app for caller")) {
				LOG.warn("=== Unable to start PushService: " + error);
			} else {
				throw e;
			}
		} finally {
			wl.release();
		}
	}

}
