package com.qualeto.android.goddess.network.push;

/**
 * The TYPE of a push message. A TYPE not listed here is handled as UNSUPPORTED.
 */
public enum PushMessageType {
    OTHER_LOGIN,
    USER_LIKE_COUNT,
    SYSTEM_NOTIFICATION,
    INVITATION,
    GIFT_NOTIFICATION,
    CHAT_MESSAGE,
    CHAT_ACCEPTED,
    GODDESS,
    GODDESS_CALL_NOTIFICATION,
    GODDESS_CALL_EVENT,
    GODDESS_CALL_CANDIDATES_UPDATED,
    GODDESS_CALL_REPLY,
    GODDESS_CALL_REPLY_ACCEPTED,
    FRIEND_ADDED,
    USER_LIKED,
    UNSUPPORTED
}
