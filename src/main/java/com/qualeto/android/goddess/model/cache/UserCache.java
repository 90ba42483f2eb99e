/*
 * Caches User objects by id in an LruCache of up to 1000 entries and falls back to UserDao on a
 * miss. Writes go to both the LRU cache and the DAO. A user whose id matches the current user's is
 * also saved through the settings DAO.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.LruCache;

import com.qualeto.android.goddess.model.dao.UserDao;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserCache extends BaseCache {
	private static final Logger logger = LoggerFactory.getLogger(UserCache.class);

	private LruCache<String, User> cache;

	private UserDao dao;

	public UserCache(SQLiteDatabase db) {
		dao = new UserDao(db);

		cache = new LruCache<String, User>(1000);
	}

	public User getUser(String userId) {
		if (userId == null) {
			return null;
		}
		User cacheUser = cache.get(userId);
		// A user the DAO doesn't have is not cached, so the final get returns null and the next
		// call queries the DAO again.
		if (cacheUser == null) {
			User finalUser = dao.getUser(userId);
			if (finalUser != null) {
                cache.put(userId, finalUser);
            }
		}
		return cache.get(userId);
	}

	public void cacheUsers(List<User> list) {
		if (CommonUtils.isNullOrEmpty(list)) {
			return;
		}
		// Takes the current id from the current user object here, while saveUser reads getUserId2
		// from the settings DAO.
		String currentUserId = appModel.getCurrentUser().getId();
		for (User u : list) {
			cache.put(u.getId(), u);
			if (TextUtils.equals(u.getId(), currentUserId)) {
				appModel.getSettingsDao().saveCurrentUser(u);
			}
		}
		dao.saveAll(list);
	}

	public void saveUser(User u) {
		if (u == null || u.getId() == null) {
			return;
		}
		cache.put(u.getId(), u);
		String currentUserId = appModel.getSettingsDao().getUserId2();
		if (TextUtils.equals(u.getId(), currentUserId)) {
			appModel.getSettingsDao().saveCurrentUser(u);
		}
		dao.save(u);
		postEvent(new UserHolder(u));
	}
}
