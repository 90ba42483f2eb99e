/*
 * Stores each user's list of user actions as one JSON-serialized IntimacyScore row in
 * intimacy_score, keyed by user id, using the generic key-value storage of its base class.
 */
package com.qualeto.android.goddess.model.dao;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.UserAction;
import com.qualeto.android.goddess.model.entity.chat.IntimacyScore;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IntimacyScoreDao extends KeyValueDao<IntimacyScore> {

    private static final Logger LOG7 = LoggerFactory.getLogger(IntimacyScoreDao.class);

    public IntimacyScoreDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    String getTableName() {
        return "intimacy_score";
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
    String keyOf(IntimacyScore value) {
        return userIdOf(value);
    }

    String userIdOf(IntimacyScore intimacyScore) {
        return intimacyScore.getUserId();
    }

    @Override
    Class<IntimacyScore> getEntityClass() {
        return IntimacyScore.class;
    }

    /**
     * Returns the stored actions for this key, or a new empty list when no score is stored or it
     * could not be read.
     */
    public List<UserAction> queryByKey(String key) {
        IntimacyScore intimacyScore = findByKey(key);
        return intimacyScore == null ? Lists.<UserAction>newArrayList() : intimacyScore.getUserActions();
    }

    /**
     * Wraps the actions in a new score and saves it, replacing any stored actions for that user.
     */
    public void saveUserActions(String userId, List<UserAction> userActions) {
        save(new IntimacyScore(userId, userActions));
    }

}
