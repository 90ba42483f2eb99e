/*
 * Stores invitation notifications in the invitation_notification table keyed by id. The type is
 * stored by enum name rather than ordinal, and the read flag as 1 or 0. Listing pages backwards by
 * creation time, and saving upserts each notification inside one transaction.
 */
package com.qualeto.android.goddess.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.model.entity.InvitationType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvitationNotificationDao extends BaseDao {
    private static final Logger LOG8 = LoggerFactory.getLogger(InvitationNotificationDao.class);

    public InvitationNotificationDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Because the type is stored as the enum name, reordering the InvitationType constants does
     * not alter stored rows, while renaming one does.
     */
    private ContentValues toValues(InvitationNotification notification) {
        ContentValues values = new ContentValues();
        values.put("id", notification.getId());
        values.put("type", notification.getType().name());
        values.put("read", notification.isRead() ? 1 : 0);
        values.put("create_time", notification.getCreationTime());
        values.put("user_id", notification.getUserId());
        return values;
    }

    /**
     * InvitationType.valueOf throws for a stored name that no longer matches a constant. That
     * exception propagates out of listNotifications after its finally closes the cursor.
     */
    private InvitationNotification readNotification(Cursor cursor) {
        return new InvitationNotification(
                cursor.getString(cursor.getColumnIndex("id")),
                InvitationType.valueOf(cursor.getString(cursor.getColumnIndex("type"))),
                cursor.getInt(cursor.getColumnIndex("read")) != 0 ? true : false,
                cursor.getLong(cursor.getColumnIndex("create_time")),
                cursor.getString(cursor.getColumnIndex("user_id")));
    }

    /**
     * Returns at most limit notifications, newest first. A positive previousTime keeps only rows
     * created strictly before it, so passing the creation time of the last item shown fetches the
     * next older page; 0 or less starts from the newest. For example, rows at 50, 40, 30 with
     * limit 2 and previousTime 0 give [50, 40], and previousTime 40 then gives [30].
     */
    public List<InvitationNotification> listNotifications(int limit, long previousTime) {
        List<InvitationNotification> notifications = Lists.newArrayList();

        StringBuffer buffer = new StringBuffer();
        buffer.append("SELECT * FROM ");
        buffer.append("invitation_notification");
        if (previousTime > 0) {
            buffer.append(" WHERE ").append("create_time").append(" < ").append(previousTime);
        }
        buffer.append(" ORDER BY ").append("create_time").append(" DESC").append(" limit ").append(String.valueOf(limit));

        Cursor cursor = database.rawQuery(buffer.toString(), null);
        try {
            while (cursor.moveToNext()) {
                notifications.add(readNotification(cursor));
            }
        } finally {
            CommonUtils.closeCursor(cursor);
        }

        return notifications;
    }

    /**
     * Upserts each notification within one transaction; any exception skips
     * setTransactionSuccessful, so endTransaction rolls back the whole batch.
     */
    public void saveAll(List<InvitationNotification> notifications) {
        database.beginTransaction();
        try {
            for (InvitationNotification notification : notifications) {
                Cursor cursor = queryById(database, notification);
                if (cursor.getCount() == 0) {
                    insertNotification(database, notification);
                } else {
                    cursor.moveToPosition(0);
                    updateNotification(database, notification);
                }
                CommonUtils.closeCursor(cursor);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every row and returns the count deleted, or 0 if the delete threw.
     */
    public int deleteAll() {
        int count = 0;
        try {
            count = database.delete("invitation_notification", null, null);
        } catch (Exception e) {
            LOG8.error(e.toString(), e);
        }
        return count;
    }

    private void insertNotification(SQLiteDatabase database, InvitationNotification invitationNotification) {
        database.insert("invitation_notification", null, toValues(invitationNotification));
    }

    private Cursor queryById(SQLiteDatabase database, InvitationNotification invitationNotification) {
        return database.rawQuery(concat("SELECT * FROM ", "invitation_notification", " WHERE ", "id", " = ?"),
                new String[]{invitationNotification.getId()});
    }

    /**
     * Rewrites all mapped columns of the row with this id.
     */
    private void updateNotification(SQLiteDatabase database, InvitationNotification invitationNotification) {
        String where = concat("id", " = ?");
        database.update("invitation_notification", toValues(invitationNotification),
                where,
                new String[]{String.valueOf(invitationNotification.getId())});
    }
}
