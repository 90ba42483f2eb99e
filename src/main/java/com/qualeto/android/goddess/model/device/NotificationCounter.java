/*
 * Tracks the system notification id shown for each key within each notification type, and saves
 * the whole map through the service DAO after every change. The map is loaded from the DAO on
 * first use and cached in counts. Each type keeps its keys in insertion order and holds at most
 * three once trimmed. Reposting an existing key cancels its old notification first.
 */
package com.qualeto.android.goddess.model.device;

import android.app.NotificationManager;
import android.content.Context;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationCounter {
    private static final Logger logger = LoggerFactory.getLogger(NotificationCounter.class);

    private Map<String, LinkedHashMap<String, Integer>> counts;
    private NotificationManager notificationManager = (NotificationManager) MainApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

    public void recordNotification(String type, String key, Integer notificationId) {
        try {
            Map<String, LinkedHashMap<String, Integer>> allNotifications = loadCounts();

            LinkedHashMap<String, Integer> notifications = allNotifications.get(type);

            if (null == notifications) {
                notifications = new LinkedHashMap<String, Integer>();
                notifications.put(key, notificationId);
                allNotifications.put(type, notifications);
                saveCounts();
            } else {
                Integer existingNotificationId = notifications.get(key);

                // 如果没有该key的值，则放入notifications中
                if (null == existingNotificationId) {
                    notifications.put(key, notificationId);
                    // trimOldest removes at most one entry, which is enough because each call adds
                    // a single key; e.g. keys a, b, c plus d cancels a's notification and leaves
                    // b, c, d.
                    trimOldest(notifications);
                    saveCounts();
                }
                // 如果有此key的值，则取消旧通知后重新放入
                else {
                    notificationManager.cancel(existingNotificationId);
                    // Removing before re-putting matters: a plain put keeps a LinkedHashMap key in
                    // its old position, so the removal moves the key to the newest end, away from
                    // the next trim.
                    notifications.remove(key);
                    notifications.put(key, notificationId);
                    saveCounts();
                }
            }
        } catch (Exception e) {
            // Any failure, including a null map from the DAO, is only logged, and the notification
            // goes untracked.
            logger.warn("Fail to read notification count from file", e);
        }
    }

    private void trimOldest(LinkedHashMap<String, Integer> notifications) {
        if (notifications.size() > 3) {
            Iterator<Map.Entry<String, Integer>> iterator = notifications.entrySet().iterator();
            Map.Entry<String, Integer> first = iterator.next();
            notificationManager.cancel(first.getValue());
            iterator.remove();
        }
    }

    private Map<String, LinkedHashMap<String, Integer>> loadCounts() {
        if (counts == null) {
            counts = AppModelManager.getInstance().getServiceDao().getNotificationCount();
        }
        return counts;
    }

    private void saveCounts() {
        AppModelManager.getInstance().getServiceDao().setNotificationCount(counts);
    }
}
