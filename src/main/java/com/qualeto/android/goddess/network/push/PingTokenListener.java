/*
 * Receives the result of a ping that doPing sent, and treats success and failure the same way.
 * Both cancel the 4 s fallback release that doPing queued and then release the sender's shared
 * wake lock, so the lock is normally freed as soon as the ping completes. Both also log.
 */
package com.qualeto.android.goddess.network.push;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class PingTokenListener implements IMqttActionListener {
    final AlarmPingSender pingSender;

    PingTokenListener(AlarmPingSender pingSender) {
        this.pingSender = pingSender;
    }
    @Override
    public void onSuccess(IMqttToken token) {
        AlarmPingSender.logger.debug("=== Success. class:" + token.getClient().getClass().getName()
                + " Release lock("
                + pingSender.wakeLockTag + "):"
                + (System.currentTimeMillis()));
        // Success, release wakelock after task is complete
        pingSender.pingHandler
                .removeCallbacks(pingSender.releaseWakeLockTask);
        // The isHeld check is needed because the lock was taken with a 6 s timeout and may already
        // have expired; releasing an unheld wake lock throws.
        if (pingSender.wakeLock != null && pingSender.wakeLock.isHeld()) {
            pingSender.wakeLock.release();
        }
    }

    @Override
    public void onFailure(IMqttToken token, Throwable cause) {
        // Failure, release wakelock after task is complete
        AlarmPingSender.logger.debug("=== Failure. Release lock("
                + pingSender.wakeLockTag + "):"
                + (System.currentTimeMillis()));
        pingSender.pingHandler
                .removeCallbacks(pingSender.releaseWakeLockTask);
        // Same guard as in onSuccess: the timed acquisition may already have lapsed.
        if (pingSender.wakeLock != null && pingSender.wakeLock.isHeld()) {
            pingSender.wakeLock.release();
        }
    }
}
