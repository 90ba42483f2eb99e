/*
 * Stores one UserGift per user id in the user_gifts table through the shared KeyValueDao, whose
 * findByKey and save do the work. The overrides supply the table, the id and extra columns, and
 * the user id as the key.
 */
package com.qualeto.android.goddess.model.dao;

import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.model.entity.gift.UserGift;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserGiftDao extends KeyValueDao<UserGift> {
    private static final Logger logger = LoggerFactory.getLogger(UserGiftDao.class);

    public UserGiftDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    String getTableName() {
        return "user_gifts";
    }

    @Override
    String getKeyColumn() {
        return "id";
    }

    @Override
    String getExtraColumn() {
        return "extra";
    }

    @Override
    String keyOf(UserGift entity) {
        return userIdOf(entity);
    }

    String userIdOf(UserGift userGift) {
        return userGift.getUserId();
    }

    @Override
    Class<UserGift> getEntityClass() {
        return UserGift.class;
    }

    /**
     * Passes findByKey's result straight through, so a missing entry is not replaced by a default
     * as it is in UserCallsDao.
     */
    public UserGift queryByKey(String userId) {
        return findByKey(userId);
    }

    public void saveGift(UserGift userGift) {
        save(userGift);
    }
}
