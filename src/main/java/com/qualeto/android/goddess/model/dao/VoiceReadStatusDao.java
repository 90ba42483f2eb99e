/*
 * Records voice read status in the voice_read_status table through KeyValueDao, keyed by each
 * VoiceReadStatus's own id, with its data in a column named read rather than extra.
 */
package com.qualeto.android.goddess.model.dao;

import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.model.entity.chat.VoiceReadStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoiceReadStatusDao extends KeyValueDao<VoiceReadStatus> {
    private static final Logger logger = LoggerFactory.getLogger(VoiceReadStatusDao.class);

    public VoiceReadStatusDao(SQLiteDatabase database) {
        super(database);
    }

    @Override
    String getTableName() {
        return "voice_read_status";
    }

    @Override
    String getKeyColumn() {
        return "id";
    }

    @Override
    String getExtraColumn() {
        return "read";
    }

    @Override
    String keyOf(VoiceReadStatus entity) {
        return idOf(entity);
    }

    String idOf(VoiceReadStatus readStatus) {
        return readStatus.getId();
    }

    @Override
    Class<VoiceReadStatus> getEntityClass() {
        return VoiceReadStatus.class;
    }

    /**
     * Returns true when a record exists for the id; the stored content is not inspected, so
     * presence alone decides the result.
     */
    public boolean queryByKey(String id) {
        VoiceReadStatus entity = findByKey(id);
        return entity != null;
    }

    public void saveReadStatus(String id, long createTime) {
        save(new VoiceReadStatus(id, createTime));
    }
}
