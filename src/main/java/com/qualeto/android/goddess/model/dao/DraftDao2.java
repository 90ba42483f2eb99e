/*
 * Stores one draft text per user id in the draft table, which has id and content columns.
 * saveDraft looks the id up first and then inserts or updates, so it never adds a second row for
 * an id that already has one. getAllDrafts reads the whole table into a map. SQL is built with
 * BaseDao's concat; the id is escaped with sqlEscapeString for the lookup but bound as an argument
 * for the update.
 */
package com.qualeto.android.goddess.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.qualeto.android.goddess.util.CommonUtils;

public class DraftDao2 extends BaseDao {

    public DraftDao2(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Check then write: an empty cursor means there is no draft for this id yet. The cursor is
     * closed in finally even if insert or update throws.
     */
    public void saveDraft(String userId, String text) {
        Cursor cursor = null;
        try {
            cursor = queryById(userId);
            if (cursor.getCount() == 0) {
                insert(userId, text);
            } else {
                cursor.moveToPosition(0);
                update(userId, text);
            }
        } finally {
            CommonUtils.closeCursor(cursor);
        }
    }

    /**
     * Maps user id to draft content. A Guava BiMap keeps values unique, so of two rows with the
     * same content (two chats' identical draft texts) only the later one stays in the map.
     */
    public BiMap<String, String> getAllDrafts() {
        BiMap<String, String> bodys = HashBiMap.create();
        Cursor cursor = database.rawQuery(
                concat("SELECT * FROM ", "draft"), null);
        while (cursor.moveToNext()) {
            bodys.forcePut(cursor.getString(cursor
                            .getColumnIndex("id")),
                    cursor.getString(cursor
                            .getColumnIndex("content")));
        }
        CommonUtils.closeCursor(cursor);
        return bodys;
    }

    private ContentValues toContentValues(String userId, String content) {
        ContentValues values = new ContentValues();
        values.put("id", userId);
        values.put("content", content);
        return values;
    }

    /**
     * String.valueOf turns a null id into the text null before escaping, so a null id looks up the
     * row whose id is the string null.
     */
    private Cursor queryById(String userId) {
        return database.rawQuery(
                concat("SELECT * FROM ", "draft", " WHERE ",
                        "id", " = ", DatabaseUtils.sqlEscapeString(String.valueOf(userId))), null);
    }

    private void insert(String userId, String content) {
        database.insert("draft", null,
                toContentValues(userId, content));
    }

    private void update(String userId, String content) {
        String whereClause = concat("id", " = ?");
        database.update("draft", toContentValues(userId, content),
                whereClause, new String[]{userId});
    }
}
