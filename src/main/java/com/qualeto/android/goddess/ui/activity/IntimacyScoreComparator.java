/*
 * Orders users by the intimacy score in their detail for UserSortAdapter, which uses it for
 * INTIMACY_SCORE, its default sort type.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.entity.User;

import java.util.Comparator;

class IntimacyScoreComparator implements Comparator {

    final UserSortAdapter adapter;

    IntimacyScoreComparator(UserSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareIntimacyScore((User) first, (User) second);
    }

    // Highest intimacy score first
    public int compareIntimacyScore(User user1, User user2) {
        // Requires each user to have a non-null detail. Only the sign of the difference is
        // returned; e.g. scores 40 for user1 and 75 for user2 give 35, so the result is 1 and
        // user2 sorts first.
        long diff = user2.getDetail().getIntimacyScore()
                - user1.getDetail().getIntimacyScore();
        int result = 0;
        if (diff > 0L)
            result = 1;
        else if (diff < 0L)
            result = -1;

        return result;
    }
}
