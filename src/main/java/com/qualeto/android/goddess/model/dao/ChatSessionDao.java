/*
 * Persists chat sessions in the chat_session table keyed by session id. Saving first queries by id
 * and then inserts or updates the row. The batch save does this for every session inside one
 * transaction, while the single save logs and swallows errors. Listing returns all sessions, most
 * recently updated first.
 */
package com.qualeto.android.goddess.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatSessionDao extends BaseDao {
    private static final Logger LOG4 = LoggerFactory.getLogger(ChatSessionDao.class);

    public ChatSessionDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Column values shared by insert and update; the extra string is stored as given, with no JSON
     * conversion here.
     */
    private ContentValues toValues(ChatSession session) {
        ContentValues values = new ContentValues();
        values.put("session_id", session.getId());
        values.put("type", session.getType());
        values.put("last_update_time", session.getLastUpdateTime());
        values.put("unread_count", session.getUnreadCount());
        values.put("max_read_msg_id", session.getMaxReadMsgId());
        values.put("extra", session.getExtra());
        return values;
    }

    /**
     * Rebuilds a session from the current cursor row; the caller positions the cursor and closes
     * it.
     */
    private ChatSession readSession(Cursor cursor) {
        ChatSession session = new ChatSession();
        session.setId(cursor.getString(cursor.getColumnIndex("session_id")));
        session.setType(cursor.getInt(cursor.getColumnIndex("type")));
        session.setLastUpdateTime(cursor.getLong(cursor.getColumnIndex("last_update_time")));
        session.setUnreadCount(cursor.getLong(cursor.getColumnIndex("unread_count")));
        session.setMaxReadMsgId(cursor.getString(cursor.getColumnIndex("max_read_msg_id")));
        session.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
        return session;
    }

    /**
     * Reads every session ordered by last_update_time descending, so index 0 is the latest-updated
     * session; an empty table gives an empty list.
     */
    public List<ChatSession> listSessions() {
        List<ChatSession> chatSessions = Lists.newArrayList();

        String sql = concat("SELECT * FROM ", "chat_session", " ORDER BY ", "last_update_time", " DESC");
        Cursor cursor = database.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            chatSessions.add(readSession(cursor));
        }
        CommonUtils.closeCursor(cursor);

        return chatSessions;
    }

    /**
     * Upserts each session inside one transaction; if any session throws, setTransactionSuccessful
     * is skipped and endTransaction rolls back every change in the batch.
     */
    public void saveAll(List<ChatSession> chatSessions) {
        database.beginTransaction();
        try {
            for (ChatSession chatSession : chatSessions) {
                Cursor cursor = queryBySessionId(chatSession);
                if (cursor.getCount() == 0) {
                    insertSession(chatSession);
                } else {
                    cursor.moveToPosition(0);
                    updateSession(chatSession);
                }
                CommonUtils.closeCursor(cursor);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Single upsert outside any transaction; any exception is logged and the session is left
     * unsaved.
     */
    public void save(ChatSession chatSession) {
        try {
            Cursor cursor = queryBySessionId(chatSession);
            if (cursor.getCount() == 0) {
                insertSession(chatSession);
            } else {
                cursor.moveToPosition(0);
                updateSession(chatSession);
            }
            CommonUtils.closeCursor(cursor);
        } catch (Exception e) {
            LOG4.error(e.toString(), e);
        }
    }

    /**
     * Removes the row with this session's id and returns how many were deleted, or 0 if the delete
     * threw.
     */
    public int deleteSession(ChatSession chatSession) {
        int count = 0;
        try {
            count = database.delete("chat_session",
                    "session_id = ?",
                    new String[]{chatSession.getId()});
        } catch (Exception e) {
            LOG4.error(e.toString(), e);
        }
        return count;
    }

    private void insertSession(ChatSession chatSession) {
        database.insert("chat_session", null, toValues(chatSession));
    }

    private Cursor queryBySessionId(ChatSession chatSession) {
        String sql = concat("SELECT * FROM ", "chat_session",
                " WHERE ", "session_id", " = ?");

        return database.rawQuery(sql, new String[]{chatSession.getId()});
    }

    /**
     * Overwrites every mapped column of the row matching the session id, including session_id
     * itself with the same value.
     */
    private void updateSession(ChatSession chatSession) {
        String where = concat("session_id", " = ?");
        database.update("chat_session", toValues(chatSession),
                where,
                new String[]{String.valueOf(chatSession.getId())});
    }
}
