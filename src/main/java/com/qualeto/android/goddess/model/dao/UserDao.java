/*
 * Caches User objects in the user table as an id column plus the whole object serialized to JSON
 * in the extra column, using BaseDao's toJson and parseJson. Reads go through getUser. Writes go
 * through save for one user or saveAll for a batch; both look up the id and then choose insert or
 * update.
 */
package com.qualeto.android.goddess.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.model.entity.User;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserDao extends BaseDao {
    private static final Logger logger = LoggerFactory.getLogger(UserDao.class);

    public UserDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Returns null when no row matches or when anything throws, because the exception is only
     * logged. If several rows matched, the loop would keep the last one.
     */
    public User getUser(String uid) {
        User result = null;
        Cursor cursor = null;
        try {
            cursor = queryById(uid);
            while (cursor.moveToNext()) {
                result = fromCursor(cursor);
            }
        } catch (Exception e) {
            logger.error(e.toString(), e);
        } finally {
            CommonUtils.closeCursor(cursor);
        }
        return result;
    }

    /**
     * Uses one transaction for the batch, and each cursor is closed in its own finally. An
     * exception for any user skips setTransactionSuccessful, so endTransaction rolls all of them
     * back. Unlike save, exceptions are not caught here and reach the caller.
     */
    public void saveAll(List<User> users) {
        database.beginTransaction();
        try {
            for (User user : users) {
                Cursor cursor = queryById(user.getId());
                try {
                    if (cursor.getCount() == 0) {
                        insert(user);
                    } else {
                        cursor.moveToPosition(0);
                        update(user);
                    }
                } finally {
                    CommonUtils.closeCursor(cursor);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Does the same check then write as saveAll for a single user, but without a transaction;
     * failures are logged and swallowed.
     */
    public void save(User user) {
        Cursor cursor = null;
        try {
            cursor = queryById(user.getId());
            if (cursor.getCount() == 0) {
                insert(user);
            } else {
                cursor.moveToPosition(0);
                update(user);
            }
        } catch (Exception e) {
            logger.error(e.toString(), e);
        } finally {
            CommonUtils.closeCursor(cursor);
        }
    }

    private void insert(User user) {
        database.insert("user", null, toContentValues(user));
    }

    private Cursor queryById(String uid) {
        return database.rawQuery(
                concat("SELECT * FROM ", "user", " WHERE ", "id",
                        " = ", DatabaseUtils.sqlEscapeString(String.valueOf(uid))), null);
    }

    private void update(User user) {
        String whereClause = concat("id", " = ?");
        database.update("user", toContentValues(user), whereClause, new String[]{user.getId()});
    }

    private ContentValues toContentValues(User entity) {
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("extra", toJson(entity));
        return values;
    }

    private User fromCursor(Cursor cursor) {
        String extra = cursor.getString(cursor.getColumnIndex("extra"));
        return parseJson(extra, User.class);
    }
}
