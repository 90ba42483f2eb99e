/*
 * Fallback queued by doPing that runs 4 s after a ping. It releases the shared wake lock if the
 * ping's token listener has not already done so.
 */
package com.qualeto.android.goddess.network.push;

/*
 * 用来释放wakeLock
 */
class PingWakeLockReleaser implements Runnable {
    final AlarmPingSender pingSender;

    PingWakeLockReleaser(AlarmPingSender sender) {
        pingSender = sender;
    }

    @Override
    public void run() {
        AlarmPingSender.logger.debug("=== release wakelock by runnable");
        if (pingSender.wakeLock != null && pingSender.wakeLock.isHeld()) {
            pingSender.wakeLock.release();
        }
    }
}
