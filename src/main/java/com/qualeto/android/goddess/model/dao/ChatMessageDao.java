/*
 * Stores chat messages in the chat_message table, matching rows by local message id. Single and
 * batch saves both query by local id and then insert or update. The batch path wraps every message
 * in one transaction, while the single path logs and swallows errors. Reads page backwards in time
 * by user and status and return each page in ascending time order.
 */
package com.qualeto.android.goddess.model.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatMessageDao extends BaseDao {

    private static final Logger LOG3 = LoggerFactory.getLogger(ChatMessageDao.class);


    public ChatMessageDao(SQLiteDatabase database) {
        super(database);
    }

    /**
     * Delegates to the transactional batch save, so an exception from any message rolls back the
     * whole list.
     */
    public void saveAll(List<ChatMessage> list) {
        saveAllInTransaction(list);
    }

    public void save(ChatMessage chatMessage) {
        upsert(chatMessage);
    }

    /**
     * Deletes rows whose local_id equals the message's local id and returns how many were removed,
     * or 0 if the delete threw.
     */
    public int deleteByLocalId(ChatMessage chatMessage) {
        int count = 0;
        try {
            count = database.delete(
                    "chat_message",
                    "local_id = ?",
                    new String[]{String.valueOf(chatMessage.getLocalMsgId())});
        } catch (Exception e) {
            LOG3.error(e.toString(), e);
        }
        return count;
    }

    public int deleteByUserId(String userId) {
        int count = 0;
        try {
            // Messages stored with status 2 are kept
            count = database.delete(
                    "chat_message",
                    "user_id = ? AND status <> ?",
                    new String[]{
                            userId,
                            String.valueOf(2)});
        } catch (Exception e) {
            LOG3.error(e.toString(), e);
        }
        return count;
    }

    /**
     * Runs the query-then-insert-or-update step for each message inside one transaction.
     * setTransactionSuccessful is reached only if no message threw, so endTransaction either
     * commits all or rolls back all. Each cursor is closed in its own finally.
     */
    public void saveAllInTransaction(List<ChatMessage> list) {
        database.beginTransaction();
        try {
            for (ChatMessage chatMessage : list) {
                Cursor cursor = null;
                try {
                    cursor = queryByLocalId(database, chatMessage);
                    if (cursor.getCount() == 0) {
                        insertMessage(database, chatMessage);
                    } else {
                        cursor.moveToPosition(0);
                        // The update matches on both local_id and user_id, so a row found here
                        // under another user id is left unchanged.
                        updateMessage(database, chatMessage);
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
     * Same insert-or-update decision as the batch save but with no transaction; any exception is
     * logged and the message is simply not saved.
     */
    public void upsert(ChatMessage chatMessage) {
        Cursor cursor = null;
        try {
            cursor = queryByLocalId(database, chatMessage);
            if (cursor.getCount() == 0) {
                insertMessage(database, chatMessage);
            } else {
                cursor.moveToPosition(0);
                updateMessage(database, chatMessage);
            }
        } catch (Exception e) {
            LOG3.error(e.toString(), e);
        } finally {
            CommonUtils.closeCursor(cursor);
        }
    }

    /**
     * Column values used by both insert and update; the chat item is stored as JSON in extra,
     * which is null if serialization failed.
     */
    private ContentValues toValues(ChatMessage chatMessage) {
        ContentValues values = new ContentValues();
        values.put("msg_id", chatMessage.getMsgId());
        values.put("local_id", chatMessage.getLocalMsgId());
        values.put("user_id", chatMessage.getUserId());
        values.put("msg_time", chatMessage.getTime());
        // Any non-zero status is stored as 2
        values.put("status", chatMessage.getStatus() != 0 ? 2 : 0);
        values.put("type", chatMessage.getType());
        values.put("send", chatMessage.isSend());
        values.put("extra", toJson(chatMessage.getChatMsgItem()));
        return values;
    }

    /**
     * Builds a message from the current cursor row, reading a send value of 1 as true; returns
     * null only for a null cursor. The status read back is the stored 0 or 2, not the original
     * value.
     */
    private ChatMessage readMessage(Cursor cursor) {
        ChatMessage chatMessage;
        if (cursor == null) {
            chatMessage = null;
        } else {
            chatMessage = new ChatMessage(cursor.getInt(cursor.getColumnIndex("send")) == 1);
            chatMessage.setMsgId(cursor.getString(cursor.getColumnIndex("msg_id")));
            chatMessage.setLocalMsgId(cursor.getString(cursor.getColumnIndex("local_id")));
            chatMessage.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
            chatMessage.setTime(cursor.getLong(cursor.getColumnIndex("msg_time")));
            chatMessage.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            chatMessage.setType(cursor.getInt(cursor.getColumnIndex("type")));
            chatMessage.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
        }
        return chatMessage;
    }

    private void insertMessage(SQLiteDatabase database, ChatMessage chatMessage) {
        database.insert("chat_message", null, toValues(chatMessage));
    }

    /**
     * Selects rows with the message's local id; the caller checks the count to choose insert or
     * update, and must close the cursor.
     */
    private Cursor queryByLocalId(SQLiteDatabase database, ChatMessage chatMessage) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM ");
        builder.append("chat_message");
        builder.append(" WHERE ").append("local_id").append(" = ?");
        return database.rawQuery(builder.toString(), new String[]{String.valueOf(chatMessage.getLocalMsgId())});
    }

    private void updateMessage(SQLiteDatabase database, ChatMessage chatMessage) {
        StringBuilder builder = new StringBuilder();
        builder.append("local_id").append(" = ?");
        builder.append(" AND ");
        builder.append("user_id").append(" = ?");
        database.update("chat_message", toValues(chatMessage),
                builder.toString(),
                new String[]{String.valueOf(chatMessage.getLocalMsgId()), String.valueOf(chatMessage.getUserId())});
    }

    /**
     * Returns up to limit messages for a user with exactly the given status. A positive
     * previousTime keeps only older messages, so passing the oldest time of the last page fetches
     * the next older page. Rows come newest first and each is inserted at index 0, so rows at
     * times 30, 20, 10 yield [10, 20, 30].
     */
    public List<ChatMessage> listMessages(String userId, int limit, long previousTime, int status) {
        List<ChatMessage> list = new ArrayList<ChatMessage>();
        StringBuffer buffer = new StringBuffer();
        buffer.append("SELECT * FROM ");
        buffer.append("chat_message");
        buffer.append(" WHERE ").append("user_id").append(" = ?");
        buffer.append(" AND ").append("status").append(" = ").append(status);
        if (previousTime > 0) {
            buffer.append(" AND ").append("msg_time").append(" < ").append(previousTime);
        }
        buffer.append(" ORDER BY ").append("msg_time").append(" DESC").append(" limit ").append(String.valueOf(limit));

        Cursor cursor = database.rawQuery(buffer.toString(), new String[]{String.valueOf(userId)});
        ChatMessage chatMessage;
        while (cursor.moveToNext()) {
            chatMessage = readMessage(cursor);
            if (chatMessage != null) {
                list.add(0, chatMessage);
            }
        }
        CommonUtils.closeCursor(cursor);

        return list;
    }
}
