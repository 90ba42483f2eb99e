/*
 * Persists system notifications in the sys_notification table, mapping each field to a column and
 * back. saveAll upserts a batch inside one transaction, looking up each id and choosing insert or
 * update. queryNotifications reads rows newest first with an optional time cutoff, and deleteAll
 * empties the table. toContentValues and fromCursor are the two halves of the row mapping, so a
 * new column must be added to both.
 */
package com.qualeto.android.goddess.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.model.entity.SysNotification;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SysNotificationDao extends BaseDao {
    private static final Logger logger = LoggerFactory.getLogger(SysNotificationDao.class);

    public SysNotificationDao(SQLiteDatabase database) {
        super(database);
    }

    private ContentValues toContentValues(SysNotification notification) {
        ContentValues values = new ContentValues();
        values.put("id", notification.getId());
        values.put("title", notification.getTitle());
        values.put("type", notification.getType());
        // The boolean is stored as 1 or 0, and fromCursor reads any nonzero value back as true.
        values.put("read", notification.isRead() ? 1 : 0);
        values.put("create_time", notification.getCreateTime());
        values.put("call_id", notification.getCallId());
        values.put("url", notification.getUrl());
        return values;
    }

    private SysNotification fromCursor(Cursor cursor) {
        // Id, title, read flag and create time go through the constructor; type, call id and url
        // are set afterwards.
        SysNotification notification = new SysNotification(
                cursor.getString(cursor
                        .getColumnIndex("id")),
                cursor.getString(cursor
                        .getColumnIndex("title")),
                cursor.getInt(cursor.getColumnIndex("read")) != 0,
                cursor.getLong(cursor.getColumnIndex("create_time")));
        notification.setType(cursor.getInt(cursor
                .getColumnIndex("type")));
        notification.setCallId(cursor.getString(cursor
                .getColumnIndex("call_id")));
        notification.setUrl(cursor.getString(cursor
                .getColumnIndex("url")));
        return notification;
    }

    /**
     * Builds the SQL text directly; the cutoff and limit are numbers, so they need no quoting. For
     * example, maxCount 20 and beforeCreateTime 1000 give SELECT * FROM sys_notification WHERE
     * create_time < 1000 ORDER BY create_time DESC limit 20. A beforeCreateTime of 0 or less drops
     * the WHERE clause and returns the newest 20. Passing the create_time of the last row of one
     * page fetches the next, older page.
     */
    public List<SysNotification> queryNotifications(int maxCount, long beforeCreateTime) {
        List<SysNotification> result = Lists.newArrayList();
        StringBuffer sb = new StringBuffer();
        sb.append("SELECT * FROM ").append("sys_notification");
        if (beforeCreateTime > 0) {
            sb.append(" WHERE ").append("create_time").append(" < ")
                    .append(beforeCreateTime);
        }
        sb.append(" ORDER BY ").append("create_time").append(" DESC")
                .append(" limit ").append(String.valueOf(maxCount));
        Cursor cursor = database.rawQuery(sb.toString(), null);
        while (cursor.moveToNext()) {
            SysNotification notification = fromCursor(cursor);
            result.add(notification);
        }
        CommonUtils.closeCursor(cursor);
        return result;
    }

    /**
     * Every row is written in one transaction. setTransactionSuccessful is reached only after the
     * whole loop finishes, so an exception in any insert or update makes endTransaction roll back
     * the whole batch. An empty list commits nothing.
     */
    public void saveAll(List<SysNotification> notifications) {
        database.beginTransaction();
        try {
            for (SysNotification notification : notifications) {
                Cursor cursor = queryById(database, notification);
                if (cursor.getCount() == 0) {
                    insert(database, notification);
                } else {
                    cursor.moveToPosition(0);
                    update(database, notification);
                }
                CommonUtils.closeCursor(cursor);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the number of deleted rows, or 0 when the delete throws and is logged, so 0 covers
     * both an empty table and a failure.
     */
    public int deleteAll() {
        try {
            return database.delete("sys_notification", null, null);
        } catch (Exception e) {
            logger.error(e.toString(), e);
        }
        return 0;
    }

    private void insert(SQLiteDatabase database, SysNotification notification) {
        database.insert("sys_notification", null, toContentValues(notification));
    }

    /**
     * Unlike UserDao and DraftDao2, this lookup binds the id as a query argument instead of
     * escaping it into the SQL text.
     */
    private Cursor queryById(SQLiteDatabase database, SysNotification notification) {
        return database.rawQuery(
                concat("SELECT * FROM ", "sys_notification",
                        " WHERE ", "id", " = ?"),
                new String[]{notification.getId()});
    }

    private void update(SQLiteDatabase database, SysNotification notification) {
        String whereClause = concat("id", " = ?");
        database.update("sys_notification", toContentValues(notification), whereClause,
                new String[]{notification.getId()});
    }
}
