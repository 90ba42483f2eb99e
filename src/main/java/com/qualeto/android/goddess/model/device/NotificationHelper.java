/*
 * Posts app notifications that open a given Intent when tapped, and can clear all of them.
 * showNotification first checks the push-notification setting in AppModelManager's service DAO. It
 * then builds a NotificationCompat with the app name as title and the message as text and ticker,
 * and posts it using the caller's notification type as its id. A SoundPool with an alert sound is
 * loaded when the helper is constructed.
 */
package com.qualeto.android.goddess.model.device;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.v4.app.NotificationCompat;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationHelper {
    private static Logger logger = LoggerFactory.getLogger(NotificationHelper.class);

    private NotificationManager notificationManager;
    private SoundPool soundPool;
    private int alertSoundId;

    public NotificationHelper() {
        notificationManager = (NotificationManager) MainApplication.getInstance().getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Allows up to 4 sounds at once on the notification audio stream. load returns an id at
        // once, stored in alertSoundId, while SoundPool finishes loading the sound in the
        // background.
        soundPool = new SoundPool(4, AudioManager.STREAM_NOTIFICATION, 0);
        alertSoundId = soundPool.load(MainApplication.getInstance(), R.raw.alert, 1);
    }

    /**
     * This public entry passes 0 as defaults, so no default sound, vibration or lights are
     * requested. Posting again with the same notificationType replaces the earlier notification
     * that has that id.
     */
    public void showNotification(Context context, Intent intent, String msg, int notificationType) {
        showNotification(context, intent, msg, notificationType, 0);
    }

    private void showNotification(Context context, Intent intent, String msg, int notificationType, int flags) {
        // When push notifications are turned off, the call does nothing and does not even build
        // the PendingIntent.
        if (AppModelManager.getInstance().getServiceDao().isPushNotifyEnabled()) {
            NotificationCompat.Builder builder = buildNotification(context, intent, msg);
            // flags goes straight to setDefaults, so nonzero values ask the system for its default
            // sound, vibration or lights.
            builder.setDefaults(flags);

            try {
                notificationManager.notify(notificationType, builder.build());
            } catch (SecurityException e) {
                String msgDetail = e.getMessage();
                // Some devices throw these errors on notify; log them instead of crashing
                if (StringUtils.contains(msgDetail, "does not have android.permission.UPDATE_APP_OPS_STATS")
                        || StringUtils.contains(msgDetail, "Binder invocation to an incorrect interface")) {
                    logger.error("Fail to create notification. Exception: " + msgDetail);
                } else {
                    throw e;
                }
            }
        }
    }

    private NotificationCompat.Builder buildNotification(Context context, Intent intent, String alert) {
        // With request code 0 and FLAG_UPDATE_CURRENT, intents that are equal under
        // Intent.filterEquals share one PendingIntent, and the newest intent's extras replace
        // earlier ones. setAutoCancel removes the notification once it is tapped.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name)).setContentText(alert).setWhen(System.currentTimeMillis()).setTicker(alert).setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }

    /**
     * Static, so it can run without a helper instance. It looks up the notification service itself
     * and does nothing if none is returned.
     */
    public static void cancelAll() {
        NotificationManager notificationManager = (NotificationManager) MainApplication.getInstance().getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
}
