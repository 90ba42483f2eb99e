package com.qualeto.android.goddess.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.model.entity.Draft;

import java.util.HashMap;
import java.util.Map;

/**
 * Drafts are read and written here. Each row gives one Draft holding its id and content text.
 */
public class DraftDao extends BaseDao {

    public DraftDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Keyed by draft id. If two rows share an id, the later row replaces the earlier one. An empty
     * table gives an empty map.
     */
    public Map<String, Draft> getDrafts() {
        Map<String, Draft> draftMap = new HashMap<String, Draft>();

        String sql = concat("SELECT * FROM ", "draft");
        Cursor cursor = database.rawQuery(sql, null);
        Draft draft;
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String content = cursor.getString(cursor.getColumnIndex("content"));

            draft = new Draft();
            draft.setId(id);
            draft.setContent(content);
            draftMap.put(id, draft);
        }
        CommonUtils.closeCursor(cursor);

        return draftMap;
    }

    /**
     * Keeps a draft under its id, replacing any earlier one; empty content removes the row.
     */
    public void saveDraft(String id, String content) {
        if (content == null || content.isEmpty()) {
            database.delete("draft", "id = ?", new String[]{id});
        } else {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("id", id);
            values.put("content", content);
            database.replace("draft", null, values);
        }
    }
}
