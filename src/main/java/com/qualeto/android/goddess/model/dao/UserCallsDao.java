/*
 * Keeps a list of call ids per user id in the user_calls table through the shared KeyValueDao. The
 * overrides name the table, the id key column and the extra column, and tell the base class to key
 * each UserCalls by its user id.
 */
package com.qualeto.android.goddess.model.dao;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.chat.UserCalls;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserCallsDao extends KeyValueDao<UserCalls> {
    private static final Logger logger = LoggerFactory.getLogger(UserCallsDao.class);

    public UserCallsDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    String getTableName() {
        return "user_calls";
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
    String keyOf(UserCalls entity) {
        return userIdOf(entity);
    }

    String userIdOf(UserCalls userCalls) {
        return userCalls.getUserId();
    }

    @Override
    Class<UserCalls> getEntityClass() {
        return UserCalls.class;
    }

    /**
     * Returns an empty list instead of null when nothing is stored for the user.
     */
    public List<String> queryByKey(String userId) {
        UserCalls entity = findByKey(userId);
        return entity == null ? Lists.<String>newArrayList() : entity.getCallIds();
    }

    public void saveCallIds(String userId, List<String> callIds) {
        save(new UserCalls(userId, callIds));
    }
}
