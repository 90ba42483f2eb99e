/*
 * Keeps the recent-chat session list in memory, loaded once from ChatSessionDao, and writes
 * changes through to it. A session is identified by a type number plus an id; the call, system,
 * invitation and gift sessions use fixed ids with types 2, 4, 5 and 6, while per-user sessions use
 * types 1 and 3. Changes post a ChatSessionListHolder and a CountHolder with the summed unread
 * count, and sortAndNotify sorts newest first before posting.
 */
package com.qualeto.android.goddess.model.cache;

import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.model.dao.ChatSessionDao;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.model.event3.ChatSessionListHolder;
import com.qualeto.android.goddess.model.event3.CountHolder;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 最近消息缓存
 */
public class ChatSessionCache extends BaseCache {

    private ChatSessionDao sessionDao;

    private SessionComparator sessionComparator;

    /**
     * Live list handed out by getSessions and put into events, so holders of it see later changes.
     */
    private List<ChatSession> sessionList;

    private long syncTime = 0L;

    public ChatSessionCache(SQLiteDatabase db) {
        sessionDao = new ChatSessionDao(db);
        sessionComparator = new SessionComparator(this);
        sessionList = sessionDao.listSessions();
    }

    private void sortAndNotify() {
        Collections.sort(sessionList, sessionComparator);
        postEvent(new ChatSessionListHolder(sessionList));
        postEvent(new CountHolder(getTotalUnreadCount()));
    }

    public List<ChatSession> getSessions() {
        return sessionList;
    }

    public ChatSession getSession(String userId) {
        return findSession(1, userId);
    }


    /**
     * Looks up type 3, the same type setSessionUnreadCount uses, while getSession uses type 1.
     */
    public ChatSession getFriendSession(String privachatId) {
        return findSession(3, privachatId);
    }

    public ChatSession getCallSession() {
        return findSession(2, "local_session_id_goddess_call");
    }

    public ChatSession getGiftSession() {
        return findSession(6, "local_sesssion_id_gift");
    }

    public ChatSession getSysSession() {
        return findSession(4, "local_session_id_sys");
    }

    public ChatSession getInvitationSession() {
        return findSession(5, "local_sesssion_id_invitation");
    }

    public void removePrivateSession(String userId) {
        removeSession(1, userId);
    }

    public void removeFriendSession(String privateUserId) {
        removeSession(3, privateUserId);
    }

    public void removeCallSession() {
        removeSession(2, "local_session_id_goddess_call");
    }

    public void removeSysSession() {
        removeSession(4, "local_session_id_sys");
    }

    public void removeInvitationSession() {
        removeSession(5, "local_sesssion_id_invitation");
    }

    public void removeGiftSession() {
        removeSession(6, "local_sesssion_id_gift");
    }

    private ChatSession findSession(int type, String id) {
        ChatSession sess = null;
        // A null id finds nothing, and a session matches only when both its id and its type agree.
        if (id != null) {
            for (ChatSession s : sessionList) {
                if (StringUtils.equals(s.getId(), id) && (s.getType() == type)) {
                    sess = s;
                    break;
                }
            }
        }
        return sess;
    }

    private void removeSession(int type, String id) {
        ChatSession cs = findSession(type, id);
        if (cs != null) {
            sessionList.remove(cs);
            sessionDao.deleteSession(cs);
            postEvent(new ChatSessionListHolder(sessionList));
            postEvent(new CountHolder(getTotalUnreadCount()));
        }
    }

    public void saveSessions(List<ChatSession> sessions) {
        // Existing sessions with the same type and id are removed before the new ones are added;
        // duplicates inside the given list are all added.
        for (ChatSession sess : sessions) {
            ChatSession origin = findSession(sess.getType(), sess.getId());
            if (origin != null) {
                sessionList.remove(origin);
            }
        }
        sessionList.addAll(sessions);
        // Saves the whole in-memory list, not just the given sessions.
        sessionDao.saveAll(sessionList);
        sortAndNotify();

    }

    public void saveSession(ChatSession session) {
        ChatSession origin = findSession(session.getType(), session.getId());
        if (origin != null) {
            sessionList.remove(origin);
        }
        sessionList.add(session);
        sessionDao.save(session);
        sortAndNotify();
    }

    /**
     * 置通话次数
     *
     * @param cnt
     */
    public void setCallUnreadCount(long cnt) {
        ChatSession callSession = getCallSession();
        // Skipped when the count is unchanged; only the total is posted, and the list is not
        // re-sorted.
        if (callSession != null && callSession.getUnreadCount() != cnt) {
            callSession.setUnreadCount(cnt);
            sessionDao.save(callSession);
            postEvent(new CountHolder(getTotalUnreadCount()));
        }
    }

    /**
     * 置未读数
     *
     * @param userId
     * @param unreadCount
     */
    public void setSessionUnreadCount(String userId, long unreadCount) {
        ChatSession session = getFriendSession(userId);
        if (session != null && session.getUnreadCount() != unreadCount) {
            session.setUnreadCount(unreadCount);
            sessionDao.save(session);
            postEvent(new CountHolder(getTotalUnreadCount()));
        }
    }

    /**
     * 更新私聊消息
     *
     * @param userId
     * @param unreadCount
     * @param msgid
     */
    public void updatePrivateSession(String userId, long unreadCount, String msgid) {
        saveSessionState(userId, 1, unreadCount, msgid);
    }

    /**
     * 更新系统通知
     *
     * @param count
     * @param msgid
     */
    public void updateSysSession(long count, String msgid) {
        saveSessionState("local_session_id_sys", 4, count, msgid);
    }

    /**
     * 更新邀约消息
     *
     * @param count
     * @param msgid
     */
    public void updateInvitationSession(long count, String msgid) {
        saveSessionState("local_sesssion_id_invitation",
                5, count, msgid);
    }

    /**
     * 更新收到的女神礼物
     *
     * @param count
     * @param msgid
     */
    public void updateGiftSession(long count, String msgid) {
        saveSessionState("local_sesssion_id_gift", 6, count, msgid);
    }

    /**
     * 缓存消息状态
     *
     * @param sessId
     * @param type
     * @param unreadCount
     * @param msgId
     */
    private void saveSessionState(String sessId, int type, long unreadCount, String msgId) {
        ChatSession cs = findSession(type, sessId);
        // Sessions that do not exist yet are not created here.
        if (cs != null) {
            boolean updateNeeded = false;;
            if (unreadCount != cs.getUnreadCount()) {
                cs.setUnreadCount(unreadCount);
                updateNeeded = true;
            }
            if (!StringUtils.equals(cs.getMaxReadMsgId(), msgId)) {
                cs.setMaxReadMsgId(msgId);
                updateNeeded = true;
                // The total is posted only when the message id changes; a change in the unread
                // count alone is saved without an event.
                postEvent(new CountHolder(getTotalUnreadCount()));
            }
            if (updateNeeded) {
                sessionDao.save(cs);
            }
        }
    }

    public void setPrivateLastUpdateTime(String userId, long time) {
        ChatSession cs = findSession(1, userId);
        if (cs != null) {
            cs.setLastUpdateTime(time);
            sessionDao.save(cs);
            // The unsorted list is posted first, then sortAndNotify sorts it and posts it again.
            postEvent(new ChatSessionListHolder(sessionList));
            sortAndNotify();
        }
    }

    public int getTotalUnreadCount() {
        int total = 0;
        List<ChatSession> sessions = getSessions();
        for (ChatSession chatSession : sessions) {
            // Each long count is added into an int; the compound assignment narrows the result, so
            // totals past the int range wrap.
            total += chatSession.getUnreadCount();
        }
        return total;
    }
}
