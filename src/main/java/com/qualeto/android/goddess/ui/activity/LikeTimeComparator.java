/*
 * Orders users by the time they were liked for UserSortAdapter, which uses it when the sort type
 * is LIKE_TIME.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.entity.User;

import java.util.Comparator;

class LikeTimeComparator implements Comparator {
	
	final UserSortAdapter adapter;
	
	LikeTimeComparator(UserSortAdapter adapter) {
		this.adapter = adapter;
	}
	
        @Override
        public int compare(Object first, Object second)
        {
            return compareLikeTime((User)first, (User)second);
        }

        // Most recently liked first
        public int compareLikeTime(User user1, User user2)
        {
            // Only the sign of the long difference is returned, so no int cast can flip it; e.g.
            // user1 at 5000 and user2 at 3000 give -2000, so the result is -1 and user1 stays
            // first.
            long diff = user2.getCreateLikeTime() - user1.getCreateLikeTime();
            int result = 0;
            if (diff > 0L)
                result = 1;
            else if (diff < 0L)
                result = -1;

            return result;
        }
    }
