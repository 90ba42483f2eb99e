/*
 * Caches string lists by call id in a HashMap in front of UserCallsDao, reading a key from the DAO
 * on first access. Writes update both the map and the DAO, then post a TagsChangedEvent carrying
 * the new list.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.qualeto.android.goddess.model.dao.UserCallsDao;
import com.qualeto.android.goddess.model.event3.TagsChangedEvent;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class StringListCache extends BaseCache {
	private UserCallsDao dao;

	private HashMap<String, List<String>> cache = Maps.newHashMap();

	public StringListCache(SQLiteDatabase db) {
		dao = new UserCallsDao(db);
	}

	public List<String> getList(String callId) {
		// A null id gets a fresh empty list that is neither cached nor saved.
		if (callId == null) {
			return Lists.newArrayList();
		}
		List<String> list = cache.get(callId);
		if (list == null) {
			list = dao.queryByKey(callId);
			cache.put(callId, list);
		}
		return list;
	}

	public void saveList(String callId, List<String> tags) {
		// Copies tags so later changes to the caller's list don't reach the cache.
		cache.put(callId, Lists.newArrayList(tags));
		dao.saveCallIds(callId, tags);
		postEvent(new TagsChangedEvent(callId, cache.get(callId)));
	}

	public void appendList(String callId, List<String> tags) {
		// Appends in place to the cached list, so lists returned earlier by getList also see the
		// added items.
		List<String> ids = getList(callId);
		ids.addAll(tags);
		cache.put(callId, ids);

		dao.saveCallIds(callId, ids);
		postEvent(new TagsChangedEvent(callId, ids));
	}

	public String getLast(String callId) {
		List<String> list = getList(callId);
		return !CommonUtils.isNullOrEmpty(list) ? list.get(list.size() - 1) : null;
	}
}
