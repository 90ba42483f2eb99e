/*
 * Sends the MQTT keep-alive pings for one client by scheduling two timers for each period: an
 * RTC_WAKEUP alarm that reaches PingAlarmReceiver through a broadcast, and a backup message on
 * PingHandler. Whichever fires first cancels the other and calls doPing. init must run before
 * start, because start registers the receiver that init creates and reads the keep-alive from the
 * ClientComms that init stores. When a ping is sent, doPing holds a partial wake lock until
 * PingTokenListener sees the ping's result or PingWakeLockReleaser runs 4 s later. Those helpers
 * reach into the package-private fields here.
 */
package com.qualeto.android.goddess.network.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.PowerManager;

import com.qualeto.android.goddess.constant.BroadcastActions;

import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttPingSender;
import org.eclipse.paho.client.mqttv3.internal.ClientComms;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmPingSender implements MqttPingSender {
    static final Logger logger = LoggerFactory.getLogger(AlarmPingSender.class);

    /**
     * Set by init; start, stop and doPing all dereference it, so init must come first.
     */
    private ClientComms clientComms;
    PushService service;

    /**
     * Stays null until start runs; stop checks it so that calling stop before start does not pass
     * null to AlarmManager.cancel.
     */
    PendingIntent alarmIntent;

    /**
     * Created lazily on the first ping that returns a token and then reused; PingTokenListener and
     * PingWakeLockReleaser release this same instance.
     */
    PowerManager.WakeLock wakeLock;

    private BroadcastReceiver alarmReceiver;

    /**
     * Becomes true only at the end of start, so stop unregisters the receiver only after start has
     * reached its end.
     */
    private volatile boolean started = false;

    String wakeLockTag = getClass().getName();

    /*
     * 定时的handler
     */
    Handler pingHandler = new PingHandler(this);
    /*
     * 释放wakeLock 的
     */
    Runnable releaseWakeLockTask = new PingWakeLockReleaser(this);

    /**
     * A null service is rejected here because every later step uses it as the Context for
     * receivers, alarms and wake locks.
     */
    public AlarmPingSender(PushService service) {
        if (service == null) {
            throw new IllegalArgumentException(
                    "Neither service nor client can be null.");
        }
        this.service = service;
    }

    @Override
    public void init(ClientComms comms) {
        this.clientComms = comms;
        this.alarmReceiver = new PingAlarmReceiver(this);
    }

    @Override
    public void start() {
        // The receiver's filter and the alarm's Intent use this same action, so each alarm
        // broadcast reaches the receiver.
        String action = BroadcastActions.mqttPingAction;
        logger.debug("=== Register alarmreceiver to MqttService" + action);
        service.registerReceiver(alarmReceiver,
                new IntentFilter(action));

        // With request code 0 and the same action, every start yields the same PendingIntent.
        // schedule's set and stop's cancel therefore always act on a single alarm rather than
        // stacking alarms.
        alarmIntent = PendingIntent.getBroadcast(service, 0, new Intent(action),
                PendingIntent.FLAG_UPDATE_CURRENT);

        // With the 270-second keep-alive that PushService sets, this is 270000 ms, so schedule
        // sets the first alarm 300000 ms from now.
        long nextAlarmInMilliseconds = clientComms.getKeepAlive();
        schedule(nextAlarmInMilliseconds);
        started = true;
    }

    @Override
    public void stop() {
        AlarmManager alarmManager = (AlarmManager) service
                .getSystemService(Context.ALARM_SERVICE);
        if (alarmIntent != null) {
            alarmManager.cancel(alarmIntent);
        }

        logger.debug("=== Unregister alarmreceiver to MqttService"
                + clientComms.getClient().getClientId());
        if (started) {
            started = false;
            try {
                service.unregisterReceiver(alarmReceiver);
            } catch (IllegalArgumentException e) {
                // Ignore unregister errors.
            }
        }
        // Clears the backup ping message (what 0) that schedule queued, so no ping fires after
        // stop.
        pingHandler.removeMessages(0);
    }

    @Override
    public void schedule(long delayInMilliseconds) {
        // Each timer fires 30 s after the delay the client asks for. For example, a 270000 ms
        // request fires after 300000 ms.
        long prePingDelay = 30 * 1000;
        long nextAlarmInMilliseconds = System.currentTimeMillis()
                + prePingDelay + delayInMilliseconds;
        logger.debug("=== Schedule next alarm at " + nextAlarmInMilliseconds);
        AlarmManager alarmManager = (AlarmManager) service
                .getSystemService(Context.ALARM_SERVICE);
        // AlarmManager.set replaces any earlier alarm for the same PendingIntent, so only the
        // latest schedule call is kept.
        alarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmInMilliseconds, alarmIntent);
        // Backup timer on the handler. PingAlarmReceiver removes this message when the alarm
        // arrives, and PingHandler cancels the alarm when this message arrives.
        pingHandler.sendEmptyMessageDelayed(0,
                delayInMilliseconds + prePingDelay);
    }

    final void doPing() {
        IMqttToken token = clientComms.checkForActivity();
        logger.debug("=== Check time :" + (System.currentTimeMillis())
                + "  token null:" + (token == null));
        // A null token means checkForActivity sent no ping, so no wake lock is needed.
        if (token != null) {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) service
                        .getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        wakeLockTag);
            }
            // Drops the releaser that an earlier ping queued, so it cannot release the lock taken
            // for this ping early.
            pingHandler.removeCallbacks(releaseWakeLockTask);
            try {
                // The 6 s timeout still frees the lock if neither the listener nor the 4 s
                // releaser runs.
                wakeLock.acquire(6000L);
            } catch (Exception e) {
                logger.error("=== acquire wakelock failed, " + e);
            }
            // Assign new callback to token to execute code after ping
            // success.
            token.setActionCallback(new PingTokenListener(this));
            // Schedule a wakelock release in case the ping fails.
            pingHandler.postDelayed(releaseWakeLockTask, 4000);
        }
    }
}
