/*
 * Caches chat messages per user in memory on top of ChatMessageDao, with a per-user read flag
 * backed by VoiceReadStatusDao. getMessages loads a user's list lazily on first use, and every
 * other method goes through it, so the cached list and the first and last message ids exist before
 * they are changed. Mutations update the cached list, write through to the DAO and post a
 * MessageListHolder with the live list. updateMessages chooses between a full replace, which keeps
 * unsent messages, and an append that drops duplicates.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.qualeto.android.goddess.model.dao.ChatMessageDao;
import com.qualeto.android.goddess.model.dao.VoiceReadStatusDao;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.event3.MessageListHolder;
import com.qualeto.android.goddess.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息缓存
 */
public class ChatMessageCache extends BaseCache {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(ChatMessageCache.class);

    private ChatMessageDao messageDao;

    private VoiceReadStatusDao chatStateDao;

    /**
     * Live per-user lists; the same list objects are handed to callers and put into posted events.
     */
    private HashMap<String, List<ChatMessage>> messagesBySession = Maps.newHashMap();

    /**
     * First and last message ids per user, filled on the first load and moved later by the
     * replace, prepend and append paths.
     */
    private HashMap<String, String> firstMsgIds = Maps.newHashMap();

    private HashMap<String, String> lastMsgIds = Maps.newHashMap();

    /**
     * Memoizes the DAO answer per user; markAllRead overwrites it with true.
     */
    private HashMap<String, Boolean> allReadFlags = Maps.newHashMap();

    public ChatMessageCache(SQLiteDatabase db) {
        messageDao = new ChatMessageDao(db);
        chatStateDao = new VoiceReadStatusDao(db);
    }

    /**
     * 是否全部已读
     */
    public boolean isAllRead(String userId) {
        if (!allReadFlags.containsKey(userId)) {
            allReadFlags.put(userId, chatStateDao.queryByKey(userId));
        }
        return allReadFlags.get(userId);
    }

    /**
     * 标记全部已读
     */
    public void markAllRead(String chatId, long time) {
        allReadFlags.put(chatId, true);
        chatStateDao.saveReadStatus(chatId, time);
    }

    public String getFirstMsgId(String userId) {
        // Forces the lazy load so that even a first call sees the ids taken from the database.
        getMessages(userId);
        return userId == null ? null : firstMsgIds.get(userId);
    }

    public String getMaxDownloadedMsgId(String userId) {
        getMessages(userId);
        return userId == null ? null : lastMsgIds.get(userId);
    }

    private void setFirstMsgId(String userId, String msgId) {
        if (userId != null) {
            firstMsgIds.put(userId, msgId);
        }
    }

    private void setLastMsgId(String userId, String msgId) {
        if (userId != null) {
            lastMsgIds.put(userId, msgId);
        }
    }

    /**
     * Walks from the front and returns the first id for which StringUtils.isEmpty is false. Gives null when the
     * list is empty or no message qualifies.
     */
    private String findFirstValidMsgId(List<ChatMessage> messages) {
        String msgId = null;
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage m = messages.get(i);
            if (!StringUtils.isEmpty(m.getMsgId())) {
                msgId = m.getMsgId();
                break;
            }
        }
        return msgId;
    }

    private String findLastValidMsgId(List<ChatMessage> messages) {
        String msgId = null;
        // Walks from the back using i - 1 as the index, returning the last non-empty id, or null
        // when there is none.
        for (int i = messages.size(); i > 0; i--) {
            ChatMessage m = messages.get(i - 1);
            if (!StringUtils.isEmpty(m.getMsgId())) {
                msgId = m.getMsgId();
                break;
            }
        }
        return msgId;
    }

    /**
     * 获取留言
     */
    public List<ChatMessage> getMessages(String userId) {
        List<ChatMessage> messageList = null;
        if (userId == null) {
            messageList = Lists.newArrayList();
        } else {
            messageList = messagesBySession.get(userId);
            if (messageList == null) {
                // The first load passes 100, 0L and 0; the first and last ids come from these rows
                // alone, before the rows fetched with last argument 2 are appended.
                messageList = messageDao.listMessages(userId, 100, 0L, 0);
                messagesBySession.put(userId, messageList);

                if (!CommonUtils.isNullOrEmpty(messageList)) {
                    // These ids are taken as they are, even when empty, unlike the later paths
                    // that skip empty ids.
                    setFirstMsgId(userId, messageList.get(0).getMsgId());
                    setLastMsgId(userId, messageList.get(messageList.size() - 1).getMsgId());
                }

                messageList.addAll(loadExtraMessages(userId));
            }
        }
        return messageList;
    }

    private List<ChatMessage> loadExtraMessages(String userId) {
        if (userId == null) {
            return Lists.newArrayList();
        } else {
            return messageDao.listMessages(userId, 100, 0L, 2);
        }
    }

    public List<ChatMessage> getOlderMessages(String userId) {
        List<ChatMessage> messages = getMessages(userId);
        if (!CommonUtils.isNullOrEmpty(messages)) {
            // Queries with the time of the oldest cached message; the result is only returned and
            // is not merged into the cache, which is what prependMessages does.
            return messageDao.listMessages(userId, 100, messages.get(0).getTime(), 0);
        } else {
            return Lists.newArrayList();
        }
    }

    public ChatMessage getLatestMessage(String userId) {
        List<ChatMessage> messages = getMessages(userId);
        return !CommonUtils.isNullOrEmpty(messages) ? messages
                .get(messages.size() - 1) : null;
    }

    public void addMessage(ChatMessage message) {
        String userId = message.getUserId();
        if (userId != null) {
            List<ChatMessage> messageList = getMessages(userId);
            // Duplicates are detected with equals and are neither added nor saved, but the event
            // is still posted.
            if (!messageList.contains(message)) {
                messageList.add(message);
                messageDao.save(message);
            }
            postEvent(new MessageListHolder(userId, messageList));
        }
    }

    public void updateMessage(ChatMessage message) {
        // Only the database row is upserted; the cached list keeps whatever object it already
        // holds.
        messageDao.upsert(message);
        postEvent(new MessageListHolder(message.getUserId(), getMessages(message.getUserId())));
    }


    public void removeMessage(ChatMessage message) {
        if (message.getUserId() != null) {
            List<ChatMessage> messageList = getMessages(message.getUserId());
            // The DAO delete and the event happen only when the message was actually in the cached
            // list.
            if (messageList.remove(message)) {
                messageDao.deleteByLocalId(message);
                postEvent(new MessageListHolder(message.getUserId(), messageList));
            }
        }
    }

    private void replaceMessages(String userId, List<ChatMessage> messages) {
        if (userId != null) {
            // Loading first matters: if the lazy load ran after the ids below were set, it would
            // overwrite them with the values from the database.
            getMessages(userId);
            if (!CommonUtils.isNullOrEmpty(messages)) {
                setFirstMsgId(userId, findFirstValidMsgId(messages));
                setLastMsgId(userId, findLastValidMsgId(messages));
            } else {
                setFirstMsgId(userId, null);
                setLastMsgId(userId, null);
            }

            List<ChatMessage> failedOrSending = new ArrayList<ChatMessage>();
            List<ChatMessage> current = getMessages(userId);
            // Messages with a non-zero status are kept and moved behind the new list: cached [A
            // status 0, B status 1] replaced by [C, D] becomes [C, D, B].
            for (ChatMessage cm : current) {
                if (cm.getStatus() != 0) {
                    failedOrSending.add(cm);
                }
            }
            current.clear();
            if (messages != null) {
                current.addAll(messages);
            }
            current.addAll(failedOrSending);

            // All stored rows for the user are deleted and rewritten from the merged list, so the
            // database matches memory.
            messageDao.deleteByUserId(userId);
            messageDao.saveAll(current);

            postEvent(new MessageListHolder(userId, current));
        }
    }

    public void prependMessages(String userId, List<ChatMessage> prependMessages, boolean save) {
        if (!CommonUtils.isNullOrEmpty(prependMessages)) {
            List<ChatMessage> all = getMessages(userId);
            // The whole batch counts as already present when its last message id matches any
            // cached id; StringUtils.equals treats two nulls as equal, so a null last id matches
            // any cached null id.
            ChatMessage last = prependMessages.get(prependMessages.size() - 1);
            for (ChatMessage m : all) {
                if (StringUtils.equals(last.getMsgId(), m.getMsgId())) {
                    return;
                }
            }
            setFirstMsgId(userId, findFirstValidMsgId(prependMessages));
            // Inserting at index 0 keeps the batch in front of what is cached; with save false the
            // batch stays in memory only.
            all.addAll(0, prependMessages);
            if (save) {
                messageDao.saveAll(prependMessages);
            }
            postEvent(new MessageListHolder(userId, all));
        }
    }

    /**
     * 更新消息
     *
     * @param fullReplace true 时整体替换, 否则追加
     */
    public void updateMessages(String userId, List<ChatMessage> newList, boolean fullReplace) {
        if (fullReplace) {
            replaceMessages(userId, newList);
        } else {
            appendMessages(userId, newList);
        }
    }

    private void appendMessages(String userId, List<ChatMessage> newList) {
        if (!CommonUtils.isNullOrEmpty(newList)) {
            getMessages(userId);
            // The last id moves to the end of the new batch even if all of its messages turn out
            // to be duplicates; the first id is only filled when none is known.
            setLastMsgId(userId, findLastValidMsgId(newList));
            if (getFirstMsgId(userId) == null) {
                setFirstMsgId(userId, findFirstValidMsgId(newList));
            }

            List<ChatMessage> newMessages = Lists.newArrayList(newList);
            List<ChatMessage> chatMessages = getMessages(userId);

            Iterator<ChatMessage> it = newMessages.iterator();
            // The size is taken before anything is added, so batch messages are checked against
            // the cached list only, not against each other.
            int size = chatMessages.size();
            List<ChatMessage> save = Lists.newArrayList();
            while (it.hasNext()) {
                ChatMessage nm = it.next();
                for (int i = 0; i < size; i++) {
                    ChatMessage cm = chatMessages.get(i);
                    // A match on either id drops the new message; since null equals null here, two
                    // messages that both lack a local id count as the same.
                    if (StringUtils.equals(cm.getMsgId(), nm.getMsgId())
                            || StringUtils.equals(cm.getLocalMsgId(), nm.getLocalMsgId())) {
                        it.remove();
                        break;
                    }
                }
            }

            chatMessages.addAll(newMessages);
            save.addAll(newMessages);
            messageDao.saveAll(save);

            postEvent(new MessageListHolder(userId, chatMessages));
        }
    }

}
