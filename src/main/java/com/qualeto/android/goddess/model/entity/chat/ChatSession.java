/*
 * Plain session record for the chat list, holding an id, an int type code, the last update time,
 * an unread count, the newest read message id and a free-form extra string. The is* methods
 * compare the type code against the SessionType constants. SessionId holds fixed string ids for
 * the invitation, system, gift and call sessions, unlike single chats whose id comes from the
 * caller.
 */
package com.qualeto.android.goddess.model.entity.chat;

public class ChatSession {

    private String id;

    private int type;

    private long lastUpdateTime;

    private long unreadCount;

    private String maxReadMsgId;

    private String extra;

    public ChatSession() {
    }

    /**
     * Sets only four fields: maxReadMsgId and extra stay null, and the updateTime argument is
     * stored as lastUpdateTime.
     */
    public ChatSession(String id, int type, long unreadCount, long updateTime) {
        super();
        this.id = id;
        this.type = type;
        this.unreadCount = unreadCount;
        this.lastUpdateTime = updateTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getMaxReadMsgId() {
        return maxReadMsgId;
    }

    public void setMaxReadMsgId(String maxReadMsgId) {
        this.maxReadMsgId = maxReadMsgId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isSysNotification() {
        return this.type == SessionType.SYS_NOTIFICATION;
    }

    public boolean isInvitationNotification() {
        return this.type == SessionType.INVITATION_NOTIFICATION;
    }

    public boolean isGiftNotification() {
        return this.type == SessionType.GIFT_NOTIFICATION;
    }

    public boolean isSingleChat() {
        return this.type == SessionType.SINGLE_CHAT;
    }

    /**
     * Matches GODDESS_CALL (2); there is no separate call-notification code.
     */
    public boolean isCallNotification() {
        return this.type == SessionType.GODDESS_CALL;
    }

    /**
     * Matches GODDESS_CALL_REPLY (3).
     */
    public boolean isReplyNotification() {
        return this.type == SessionType.GODDESS_CALL_REPLY;
    }

    public static final class SessionId {

        public static final String INVITAION = "local_sesssion_id_invitation";
        public static final String SYS = "local_session_id_sys";
        public static final String GIFT_NOTIFICATION = "local_sesssion_id_gift";
        public static final String CALL_NOTIFICATION = "local_session_id_goddess_call";
    }

    /**
     * Type codes 1 to 6 go in the type field. Each is* method tests exactly one of them, so a
     * value outside this range makes all six return false.
     */
    public static class SessionType {
        public static final int SINGLE_CHAT = 1;
        public static final int GODDESS_CALL = 2;
        public static final int GODDESS_CALL_REPLY = 3;
        public static final int SYS_NOTIFICATION = 4;
        public static final int INVITATION_NOTIFICATION = 5;
        public static final int GIFT_NOTIFICATION = 6;
    }
}
