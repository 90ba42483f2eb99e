/*
 * Keeps the stored gift notifications as a full snapshot: saving replaces the whole
 * gift_notification table, and listing reads all rows newest first. The gift is kept as JSON and
 * the status as the ordinal of GiftStatus, so reading maps the stored integer back through
 * GiftStatus.values().
 */
package com.qualeto.android.goddess.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.Gift;
import com.qualeto.android.goddess.model.entity.gift.GiftNotification;
import com.qualeto.android.goddess.model.entity.gift.GiftStatus;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GiftNotificationDao extends BaseDao {

    private static final Logger LOG5 = LoggerFactory.getLogger(GiftNotificationDao.class);

    public GiftNotificationDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Clears the table first and then inserts each notification, so only rows from the given list
     * remain; an empty list leaves the table empty.
     */
    public void saveAll(List<GiftNotification> giftNotifications) {
        deleteAll();
        for (GiftNotification giftNotification : giftNotifications) {
            database.insert("gift_notification", null, toValues(giftNotification));
        }
    }

    public List<GiftNotification> listNotifications() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("SELECT * FROM ");
        buffer.append("gift_notification");
        buffer.append(" ORDER BY ").append("create_time").append(" DESC");
        return readNotifications(database.rawQuery(buffer.toString(), null));
    }


    /**
     * Drains the cursor into a list and closes it in finally, even if reading a row throws.
     */
    private List<GiftNotification> readNotifications(Cursor cursor) {
        List<GiftNotification> list = Lists.newArrayList();
        try {
            while (cursor.moveToNext()) {
                list.add(readNotification(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Status is stored as an enum ordinal, so reordering the GiftStatus constants would change how
     * existing rows read back; a stored 0 maps to the first constant. The gift column is parsed
     * from JSON and becomes null if parsing fails.
     */
    private GiftNotification readNotification(Cursor cursor) {
        GiftNotification giftNotification = new GiftNotification();
        giftNotification.setId(cursor.getString(cursor.getColumnIndex("id")));
        giftNotification.setGift(parseJson(cursor.getString(cursor.getColumnIndex("gift")), Gift.class));
        giftNotification.setStatus(GiftStatus.values()[cursor.getInt(cursor.getColumnIndex("status"))]);
        giftNotification.setCreationTime(new Date(cursor.getLong(cursor.getColumnIndex("create_time"))));
        giftNotification.setRead(cursor.getInt(cursor.getColumnIndex("read")) != 0 ? true : false);
        return giftNotification;
    }

    private ContentValues toValues(GiftNotification giftNotification) {
        ContentValues values = new ContentValues();
        values.put("id", giftNotification.getId());
        values.put("gift", toJson(giftNotification.getGift()));
        values.put("create_time", giftNotification.getCreationTime().getTime());
        values.put("status", giftNotification.getStatus().ordinal());
        values.put("read", giftNotification.isRead() ? 1 : 0);
        return values;
    }

    /**
     * Empties the table and returns the deleted row count, or 0 if the delete threw.
     */
    public int deleteAll() {
        int count = 0;
        try {
            count = database.delete("gift_notification", null, null);
        } catch (Exception e) {
            LOG5.error(e.toString(), e);
        }
        return count;
    }
}
