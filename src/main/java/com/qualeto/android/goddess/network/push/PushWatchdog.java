package com.qualeto.android.goddess.network.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the push service running: while started, an alarm wakes PushServiceKeeper every fifteen
 * minutes, which starts the service again if it was killed.
 */
class PushWatchdog {
    private static final Logger logger = LoggerFactory.getLogger(PushWatchdog.class);

    private final PushService service;

    PushWatchdog(PushService service) {
        this.service = service;
    }

    /**
     * Starting again replaces the alarm, so the next check is a full interval away.
     */
    void start() {
        logger.debug("=== start watchdog");
        getAlarmManager().setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
                AlarmManager.INTERVAL_FIFTEEN_MINUTES, getKeeperIntent());
    }

    void stop() {
        logger.debug("=== stop watchdog");
        getAlarmManager().cancel(getKeeperIntent());
    }

    private AlarmManager getAlarmManager() {
        return (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent getKeeperIntent() {
        Intent intent = new Intent(service, PushServiceKeeper.class).setAction(PushServiceKeeper.keeperAction);
        return PendingIntent.getBroadcast(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
