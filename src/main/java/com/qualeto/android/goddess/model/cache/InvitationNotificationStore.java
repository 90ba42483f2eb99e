/*
 * Holds invitation notifications in a list that mirrors the notification table, loading a first
 * page of 30 at construction and further pages on demand. Each change to the list (a new page,
 * marking all read, or merging new notifications) re-sorts it newest first with
 * CreationTimeComparator and posts an InvitationNotificationListHolder event. Merging drops
 * incoming entries whose ids are already held, saves the rest, and caches the inviting users
 * through the gift DAO.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.dao.InvitationNotificationDao;
import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event3.InvitationNotificationListHolder;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class InvitationNotificationStore extends BaseCache {
  
  private InvitationNotificationDao dao;
  private List<InvitationNotification> notifications;
  private CreationTimeComparator creationTimeComparator;
  
  public InvitationNotificationStore(SQLiteDatabase db) {
    dao = new InvitationNotificationDao(db);
    notifications = dao.listNotifications(30, 0L);
    creationTimeComparator = new CreationTimeComparator(this);
  }
  
  public List<InvitationNotification> getNotifications() {
    return notifications;
  }
  
  public List<InvitationNotification> loadMoreNotifications() {
    List<InvitationNotification> moreNotifications = Lists.newArrayList();
    if (!CommonUtils.isNullOrEmpty(notifications)) {
      // Passes the creation time of the last held entry along with the page size 30. When nothing
      // is held, no query runs and an empty list is returned.
      moreNotifications = dao.listNotifications(30,
          notifications.get(notifications.size() - 1).getCreationTime());
    }
    if (moreNotifications.size() > 0) {
      notifications.addAll(moreNotifications);
      sortAndNotify();
    }
    return moreNotifications;
  }
  
  private void sortAndNotify() {
    Collections.sort(notifications, creationTimeComparator);
    postEvent(new InvitationNotificationListHolder(notifications));
  }
  
  public InvitationNotification getFirstNotification() {
    // Returns the entry at the head of the list, which is the newest once sortAndNotify has run.
    return CommonUtils.isNullOrEmpty(notifications) ? null : notifications.get(0);
  }
  
  public String getLatestId() {
    InvitationNotification notification = getFirstNotification();
    return notification != null ? notification.getId() : null;
  }
  
  public String getLastNotificationId() {
    return CommonUtils.isNullOrEmpty(notifications) ? null : notifications.get(notifications.size() - 1).getId();
  }
  
  public void markAllRead() {
    List<InvitationNotification> readNotifications = Lists.newArrayList();
    for (InvitationNotification notification : notifications) {
      if (!notification.isRead()) {
        notification.setRead(true);
        readNotifications.add(notification);
      }
    }
    // Only entries that were unread are saved, but the event is posted even when none changed.
    dao.saveAll(readNotifications);
    sortAndNotify();
  }
  
  public void setNotifications(List<InvitationNotification> newNotifications, boolean refresh) {
    if (refresh) {
      notifications.clear();
      dao.deleteAll();
    }
    List<InvitationNotification> deduplicatedNotifications = Lists.newArrayList(newNotifications);
    Iterator<InvitationNotification> newNotificationsItr = deduplicatedNotifications.iterator();
    // size is fixed before the merge, so each incoming entry is compared only against entries held
    // beforehand, and two incoming entries with the same id are both kept. For example, held ids a
    // and b with incoming b and c leave only c to add.
    for (int size = notifications.size(); newNotificationsItr.hasNext(); ) {
      InvitationNotification notification = newNotificationsItr.next();
      for (int i = 0; i < size; i++) {
        InvitationNotification existing = notifications.get(i);
        if (StringUtils.equals(notification.getId(), existing.getId())) {
          newNotificationsItr.remove();
          break;
        }
      }

    }

    notifications.addAll(deduplicatedNotifications);
    dao.saveAll(deduplicatedNotifications);
    sortAndNotify();
    List<User> users = Lists.transform(newNotifications, new InvitingUserFunction(this));
    appModel.getGiftDao().cacheUsers(users);
  }
}
