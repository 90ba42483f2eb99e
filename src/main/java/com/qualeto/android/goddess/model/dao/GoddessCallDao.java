/*
 * Stores calls in the goddess_call table as whole-object JSON keyed by id. Both save paths query
 * by id and then insert or update. The batch path runs in one transaction, while the single save
 * and findById log and swallow exceptions. Reading rebuilds the call purely from the JSON column.
 */
package com.qualeto.android.goddess.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoddessCallDao extends BaseDao {

    private static final Logger LOG6 = LoggerFactory.getLogger(GoddessCallDao.class);

    public GoddessCallDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Returns the call parsed from the first row with this id, or null when no row exists, the
     * query throws, or the JSON cannot be parsed.
     */
    public GoddessCall findById(String id) {
        Cursor cursor = null;
        try {
            cursor = queryById(id);
            if (cursor.moveToNext()) {
                return readCall(cursor);
            }
        } catch (Exception e) {
            LOG6.error(e.toString(), e);
        } finally {
            CommonUtils.closeCursor(cursor);
        }
        return null;
    }

    /**
     * Upserts each call in one transaction; an exception from any call skips
     * setTransactionSuccessful, so endTransaction rolls back the batch.
     */
    public void saveAll(List<GoddessCall> goddessCalls) {
        database.beginTransaction();
        try {
            for (GoddessCall goddessCall : goddessCalls) {
                Cursor cursor = queryById(goddessCall.getId());
                if (cursor.getCount() == 0) {
                    insertCall(goddessCall);
                } else {
                    cursor.moveToPosition(0);
                    updateCall(goddessCall);
                }
                CommonUtils.closeCursor(cursor);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Single upsert without a transaction; failures are logged and the call is not saved.
     */
    public void save(GoddessCall goddessCall) {
        try {
            Cursor cursor = queryById(goddessCall.getId());
            if (cursor.getCount() == 0) {
                insertCall(goddessCall);
            } else {
                cursor.moveToPosition(0);
                updateCall(goddessCall);
            }
            CommonUtils.closeCursor(cursor);
        } catch (Exception e) {
            LOG6.error(e.toString(), e);
        }
    }

    private void insertCall(GoddessCall goddessCall) {
        database.insert("goddess_call", null, toValues(goddessCall));
    }

    private Cursor queryById(String id) {
        return database.rawQuery(concat("SELECT * FROM ", "goddess_call", " WHERE ", "id", " = ?"),
                new String[]{String.valueOf(id)});
    }

    private void updateCall(GoddessCall goddessCall) {
        String where = concat("id", " = ?");
        database.update("goddess_call", toValues(goddessCall),
                where,
                new String[]{String.valueOf(goddessCall.getId())});
    }

    /**
     * The id column repeats the id inside the JSON so rows can be found by id; extra holds the
     * whole serialized call, or null if serialization failed.
     */
    private ContentValues toValues(GoddessCall goddessCall) {
        ContentValues values = new ContentValues();

        values.put("id", goddessCall.getId());

        values.put("extra", toJson(goddessCall));

        return values;
    }

    private GoddessCall readCall(Cursor cursor) {
        return parseJson(cursor.getString(cursor.getColumnIndex("extra")), GoddessCall.class);
    }
}
