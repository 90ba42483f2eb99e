/*
 * Generic storage of one entity per row as a key column plus a JSON column, with table and column
 * names supplied by subclasses. The constructor reads the names once through the abstract getters.
 * A subclass must therefore answer them without relying on its own fields, which are not yet set
 * while the base constructor runs. Saving queries by keyOf(value) and then inserts or updates;
 * lookups and saves log and swallow exceptions.
 */
package com.qualeto.android.goddess.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.util.CommonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class KeyValueDao<T> extends BaseDao {

    private static final Logger LOG2 = LoggerFactory.getLogger(UserDao.class);

    private String tableName;
    private String keyColumn;
    private String extraColumn;

    public KeyValueDao(SQLiteDatabase database) {
        super(database);
        this.tableName = getTableName();
        this.keyColumn = getKeyColumn();
        this.extraColumn = getExtraColumn();
    }

    abstract String getTableName();

    abstract String getKeyColumn();

    abstract String keyOf(T value);

    abstract String getExtraColumn();

    abstract Class<T> getEntityClass();

    /**
     * Returns the entity parsed from the first matching row, or null when no row exists, the query
     * throws, or the JSON fails to parse.
     */
    protected T findByKey(String key) {
        Cursor cursor = null;
        try {
            cursor = queryByKey(key);
            if (cursor.moveToNext()) {
                return readEntity(cursor);
            }
        } catch (Exception e) {
            LOG2.error(e.toString(), e);
        } finally {
            CommonUtils.closeCursor(cursor);
        }
        return null;
    }

    /**
     * Inserts when no row has this key, otherwise updates that row; failures are logged, and
     * nothing is returned to signal them.
     */
    protected void save(T t) {
        try {
            Cursor cursor = queryByKey(keyOf(t));
            if (cursor.getCount() == 0) {
                insert(t);
            } else {
                cursor.moveToPosition(0);
                update(t);
            }
            CommonUtils.closeCursor(cursor);
        } catch (Exception e) {
            LOG2.error(e.toString(), e);
        }
    }


    private void insert(T t) {
        database.insert(getTableName(), null, toValues(t));
    }

    private Cursor queryByKey(String key) {
        return database.rawQuery(concat("SELECT * FROM ", getTableName(), " WHERE ", keyColumn, " = ?"),
                new String[]{String.valueOf(key)});
    }

    private void update(T t) {
        String where = concat(keyColumn, " = ?");
        database.update(tableName, toValues(t),
                where,
                new String[]{String.valueOf(keyOf(t))});
    }

    private ContentValues toValues(T t) {
        ContentValues values = new ContentValues();

        values.put(keyColumn, keyOf(t));

        values.put(extraColumn, toJson(t));

        return values;
    }

    private T readEntity(Cursor cursor) {
        return parseJson(cursor.getString(cursor.getColumnIndex(extraColumn)), getEntityClass());
    }
}
