/*
 * Holds gift notifications in an in-memory list backed by GiftNotificationDao. The list starts
 * empty, and getNotifications fills it from the DAO on demand. The other methods act on whatever
 * is in memory, and only some of them write through to the DAO.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.dao.GiftNotificationDao;
import com.qualeto.android.goddess.model.entity.gift.GiftNotification;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class GiftNotificationStore extends BaseCache {

    private GiftNotificationDao notificationDao;

    private List<GiftNotification> notifications;

    public GiftNotificationStore(SQLiteDatabase db) {
        this.notificationDao = new GiftNotificationDao(db);
        this.notifications = new ArrayList<GiftNotification>();
    }

    public void saveNotifications(List<GiftNotification> notifications, boolean clear) {
        // Only a clearing save persists the batch and replaces memory; an appending save adds to
        // memory alone.
        if (clear) {
            notificationDao.saveAll(notifications);
            this.notifications.clear();
        }
        this.notifications.addAll(notifications);
    }

    public List<GiftNotification> loadNotifications() {
        this.notifications.clear();
        this.notifications.addAll(notificationDao.listNotifications());
        return this.notifications;
    }

    public List<GiftNotification> getNotifications() {
        // An empty list triggers a reload, so with no stored rows every call queries the DAO
        // again.
        return CommonUtils.isNullOrEmpty(notifications) ? loadNotifications() : notifications;
    }

    public void updateNotification(GiftNotification notification) {
        // Updates every in-memory entry with the same id; nothing is written to the DAO here.
        for (GiftNotification n : notifications) {
            if (StringUtils.equals(n.getId(), notification.getId())) {
                n.setCreationTime(notification.getCreationTime());
                n.setStatus(notification.getStatus());
                n.setGift(notification.getGift());
            }
        }
    }

    public void markAllRead() {
        List<GiftNotification> newList = Lists.newArrayList();
        // Collects only the entries that change, so the DAO save covers just those.
        for (GiftNotification n : notifications) {
            if (!n.isRead()) {
                n.setRead(true);
                newList.add(n);
            }
        }
        notificationDao.saveAll(newList);
    }

    public String getFirstId() {
        // Reads the in-memory list without loading, so it gives null until something has filled
        // that list.
        if(!CommonUtils.isNullOrEmpty(notifications)) {
            return notifications.get(0).getId();
        }
        return null;
    }

    public void clearNotifications() {
        notifications.clear();
        notificationDao.deleteAll();
    }
}
