/*
 * Orders chat sessions newest first by last update time; ChatSessionCache sorts its session list
 * with it.
 */
package com.qualeto.android.goddess.model.cache;

import com.qualeto.android.goddess.model.entity.chat.ChatSession;

import java.util.Comparator;

/**
 * 按最后更新时间倒序排列会话
 */
public class SessionComparator implements Comparator<ChatSession> {

    public SessionComparator(ChatSessionCache cache) {
    }

    @Override
    public int compare(ChatSession lhs, ChatSession rhs) {
        return compareByLastUpdate(lhs, rhs);
    }

    public int compareByLastUpdate(ChatSession lhs, ChatSession rhs) {
        long updateTime1 = lhs.getLastUpdateTime();
        long updateTime2 = rhs.getLastUpdateTime();
        // The sign of rhs minus lhs picks the order: lhs at 200 and rhs at 100 give -100, so lhs
        // sorts first.
        long diff = (updateTime2 - updateTime1);
        int res;
        if (diff > 0) {
            res = 1;
        } else if (diff < 0) {
            res = -1;
        } else {
            res = 0;
        }
        return res;
    }
}
