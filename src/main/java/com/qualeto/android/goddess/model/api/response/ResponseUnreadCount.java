/*
 * Bundles several unread counters. Single Integer totals cover gifts, system notifications,
 * invitations, calls, likes and visits, and two maps give a count for each chat id and each call
 * id. Every getter returns the stored value directly.
 */
package com.qualeto.android.goddess.model.api.response;

import java.util.Map;

/**
 * Callback for unread notification counters
 *
 */
public class ResponseUnreadCount {

    /**
     * All counters are boxed Integers, so any of them may be null, and callers must check before
     * unboxing to avoid a NullPointerException.
     */
    private Integer giftNotification;
    private Map<String, Integer> chatIdToUnreadMsgCount;
    private Integer systemNotification;
    private Integer invitation;
    private Integer goddessCallNotification;
    private Integer incLikeMeCount;
    private Integer incVisitMeCount;

    /**
     * Keys are call id strings; for a call id with no entry, get on this map returns null rather
     * than zero.
     */
    private Map<String, Integer> callIdToUnreadReplyCount;

    public Integer getGiftNotification() {
        return giftNotification;
    }

    public Map<String, Integer> getChatIdToUnreadMsgCount() {
        return chatIdToUnreadMsgCount;
    }

    public Integer getSystemNotification() {
        return systemNotification;
    }

    public Integer getInvitation() {
        return invitation;
    }

    public Integer getGoddessCallNotification() {
        return goddessCallNotification;
    }

    public Integer getIncLikeMeCount() {
        return incLikeMeCount;
    }

    public Integer getIncVisitMeCount() {
        return incVisitMeCount;
    }

    public Map<String, Integer> getCallIdToUnreadReplyCount() {
        return callIdToUnreadReplyCount;
    }
}
