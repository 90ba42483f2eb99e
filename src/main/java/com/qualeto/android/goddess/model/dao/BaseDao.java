/*
 * Shared base for the SQLite data-access classes: it keeps the database handle passed in at
 * construction and offers JSON helpers and a string joiner for building SQL. The JSON helpers log
 * any JsonException and return null rather than throwing, so callers get null on failure.
 */
package com.qualeto.android.goddess.model.dao;

import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseDao {
    protected static final Logger LOG = LoggerFactory.getLogger(BaseDao.class);
    protected SQLiteDatabase database;

    public BaseDao(SQLiteDatabase database) {
        this.database = database;
    }

    protected static <T> T parseJson(String json, Class<T> clazz) {
        T t = null;
        try {
            t = JsonUtils.fromJson(json, clazz);
        } catch (JsonException e) {
            LOG.error(e.toString(), e);
        }
        return t;
    }

    protected static <V> String toJson(V extra) {
        String json = null;
        try {
            json = JsonUtils.toJson(extra);
        } catch (JsonException e) {
            LOG.error(e.toString(), e);
        }
        return json;
    }

    /**
     * Joins the arguments' string forms with no separator, e.g. concat("id", " = ?") gives "id =
     * ?".
     */
    protected String concat(Object... args) {
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            builder.append(arg);
        }
        return builder.toString();
    }
}
