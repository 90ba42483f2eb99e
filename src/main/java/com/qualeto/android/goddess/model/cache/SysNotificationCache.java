/*
 * Holds system notifications, starting with a page of 10 from SysNotificationDao, and sorts them
 * newest first with SysNotificationComparator after each change. loadOlder pages further back from
 * the oldest cached create time. setNotifications merges a fresh list, drops ids already cached,
 * and saves only the new ones. Each change re-sorts the list and posts it in a
 * SysNotificationListHolder.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.dao.SysNotificationDao;
import com.qualeto.android.goddess.model.entity.SysNotification;
import com.qualeto.android.goddess.model.event3.SysNotificationListHolder;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SysNotificationCache extends BaseCache {
	private List<SysNotification> notifications; 

	private SysNotificationDao notificationDao;

	private SysNotificationComparator comparator;

	public SysNotificationCache(SQLiteDatabase db) {
		notificationDao = new SysNotificationDao(db);
		notifications = notificationDao.queryNotifications(10, 0);
		comparator = new SysNotificationComparator(this);
	}

	public List<SysNotification> getNotifications() {
		// Returns the live list, which later loads and merges change in place.
		return notifications;
	}

	public List<SysNotification> loadOlder() {
		List<SysNotification> list = Lists.newArrayList();
		if (!CommonUtils.isNullOrEmpty(notifications)) {
			// Once sorted, the last element is the oldest, so its create time is the cursor for
			// the next page.
			long oldestTime = notifications.get(notifications.size() - 1).getCreateTime();
			list = notificationDao.queryNotifications(10, oldestTime);
		}
		if (list.size() > 0) {
			notifications.addAll(list);
			sortAndPost();
		}
		return list;
	}

	private void sortAndPost() {
		Collections.sort(notifications, comparator);
		postEvent(new SysNotificationListHolder(notifications));
	}

	public SysNotification getFirstNotification() {
		if (!CommonUtils.isNullOrEmpty(notifications)) {
			return notifications.get(0);
		}
		return null;
	}

	public String getLatestId() {
		SysNotification notification = getFirstNotification();
		return notification != null ? notification.getId() : null;
	}

	public String getLastId() {
		if (!CommonUtils.isNullOrEmpty(notifications)) {
			return notifications.get(notifications.size() - 1).getId();
		}
		return null;
	}

	public void setNotifications(List<SysNotification> list, boolean isBefore) {
		// isBefore replaces the whole set: memory and database are emptied before the new list is
		// merged.
		if (isBefore) {
			notifications.clear();
			notificationDao.deleteAll();
		}

		// Skip notifications whose id is already cached
		List<SysNotification> tempList = Lists.newArrayList(list);
		Iterator<SysNotification> iterator = tempList.iterator();

		// Only entries present before this call are checked, so two items with the same id inside
		// list both stay. Example: cached ids a, b and incoming b, c leave only c to add and save.
		int size = notifications.size();
		while (iterator.hasNext()) {
			SysNotification notification = iterator.next();
			for (int i = 0; i < size; i++) {
				SysNotification exsitNotification = notifications.get(i);
				if (org.apache.commons.lang.StringUtils.equals(notification.getId(), exsitNotification.getId())) {
					iterator.remove();
					break;
				}
			}
		}

		notifications.addAll(tempList);
		notificationDao.saveAll(tempList);
		sortAndPost();
	}
}
