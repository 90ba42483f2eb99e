/*
 * Orders users by last active time for UserSortAdapter, which passes an instance to
 * Collections.sort when its sort type is ACTIVE_TIME.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.entity.User;

import java.util.Comparator;

class ActiveTimeComparator
        implements Comparator {

    final UserSortAdapter adapter;

    ActiveTimeComparator(UserSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareActiveTime((User) first, (User) second);
    }

    // Most recently active first
    public int compareActiveTime(User user1, User user2) {
        // The long difference is reduced to its sign rather than cast to int, so large gaps cannot
        // be truncated into a wrong sign; e.g. user1 at 2000 and user2 at 1000 give -1000, so the
        // result is -1 and user1 sorts first.
        long diff = user2.getLastActiveTime() - user1.getLastActiveTime();
        int result = 0;
        if (diff > 0L)
            result = 1;
        else if (diff < 0L)
            result = -1;

        return result;
    }
}
