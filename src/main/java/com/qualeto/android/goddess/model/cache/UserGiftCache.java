/*
 * Keeps UserGift records by user id in an ArrayMap and loads from UserGiftDao on a miss. save
 * either replaces a user's entry with a full record (isAll) or merges the incoming gifts into the
 * cached entry.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.util.ArrayMap;

import com.qualeto.android.goddess.model.Gift;
import com.qualeto.android.goddess.model.dao.UserGiftDao;
import com.qualeto.android.goddess.model.entity.gift.UserGift;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class UserGiftCache extends BaseCache {
	private ArrayMap<String, UserGift> cache;

	private UserGiftDao dao;

	public UserGiftCache(SQLiteDatabase db) {
		dao = new UserGiftDao(db);
		cache = new ArrayMap<>();
	}

	public void save(UserGift userGiftLog, boolean isAll) {
		// Only full records are written to the DAO; removing the old entry makes the incoming
		// object the cached one.
		if (isAll) {
			dao.saveGift(userGiftLog);
			cache.remove(userGiftLog.getUserId());
		}
		UserGift userGift = cache.get(userGiftLog.getUserId());
		if (userGift == null) {
			cache.put(userGiftLog.getUserId(), userGiftLog);
		} else {
			// A partial record appends its gifts to the cached list, creating that list if it is
			// null or empty.
			if (!CommonUtils.isNullOrEmpty(userGiftLog.getGifts())) {
				List<Gift> gifts = userGift.getGifts();
				if (CommonUtils.isNullOrEmpty(gifts)) {
					gifts = new ArrayList<Gift>();
					gifts.addAll(userGiftLog.getGifts());
					userGift.setGifts(gifts);
				} else {
					gifts.addAll(userGiftLog.getGifts());
				}
			}
			if (isAll) {
				userGift.setGiftCounts(userGiftLog.getGiftCounts());
				userGift.setGiftItemIds(userGiftLog.getGiftItemIds());
			}
		}
	}

	public UserGift getUserGift(String userId) {
		if (cache.get(userId) == null) {
			return loadUserGift(userId);
		} else {
			return cache.get(userId);
		}
	}

	public UserGift loadUserGift(String userId) {
		// The DAO result is stored even when null; a null entry reads as a miss, so the next call
		// loads again.
		UserGift userGift = dao.queryByKey(userId);
		cache.put(userId, userGift);
		return userGift;
	}
}
