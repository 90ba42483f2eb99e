/*
 * Keeps a two-way string map, loaded whole from DraftDao2 at construction, so a value can be found
 * by key and a key by value. put updates the map first and then the DAO.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.qualeto.android.goddess.model.dao.DraftDao2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StringPairCache extends BaseCache {
    private DraftDao2 dao;
    private BiMap<String, String> map = HashBiMap.create();
    private static final Logger logger = LoggerFactory.getLogger(StringPairCache.class);

    public StringPairCache(SQLiteDatabase db) {
        dao = new DraftDao2(db);
        map = dao.getAllDrafts();
    }

    public String getChatId(String key) {
        return map.get(key);
    }

    public String getKey(String value) {
        return map.inverse().get(value);
    }

    public void put(String key, String value) {
        // Returns early only when both key and value are blank; one non-blank side is enough to
        // store the pair.
        if (!(org.apache.commons.lang.StringUtils.isNotBlank(key) || org.apache.commons.lang.StringUtils.isNotBlank(value))) {
            return;
        }
        // Nothing to store if the value is unchanged
        if (org.apache.commons.lang.StringUtils.equals(getChatId(key), value)) {
            return;
        }
        // HashBiMap throws IllegalArgumentException if the value is already bound to a different
        // key, and then the DAO is not written.
        map.put(key, value);
        dao.saveDraft(key, value);
    }

}
