/*
 * Keeps its user list ordered by the chosen SortType and shows a matching secondary line on each
 * row. setUsers and sortBy both sort the inherited users list in place with the comparator for the
 * current type, then notify, so the order survives new data. bindUser reads the same sortType, so
 * the text on each row always matches the active order.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.adapter.UserListAdapter;
import com.qualeto.android.goddess.ui.widget.UserListItemView;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ResourceUtils;
import com.qualeto.android.goddess.util.SpanBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.List;

class UserSortAdapter extends UserListAdapter {

    /**
     * Defaults to intimacy score, so users set before any sortBy call are ordered highest score
     * first.
     */
    private SortType sortType = SortType.INTIMACY_SCORE;

    public UserSortAdapter(Context context) {
        super(context);
    }

    @Override
    public void setUsers(List<User> users) {
        // The base adapter fills users first; sorting afterwards re-applies the current order to
        // the new data.
        super.setUsers(users);
        sortBy(sortType);
    }

    public void sortBy(SortType sortType) {
        // Stored before sorting so bindUser, run after notifyDataSetChanged, formats text for the
        // new order.
        this.sortType = sortType;
        switch (sortType) {
            case LIKE_TIME:
                // Each comparator sorts users in place; Collections.sort is stable, so users with
                // equal keys keep their relative order.
                Collections.sort(users, new LikeTimeComparator(UserSortAdapter.this));
                break;
            case ACTIVE_TIME:
                Collections.sort(users, new ActiveTimeComparator(UserSortAdapter.this));
                break;
            case INTIMACY_SCORE:
                Collections.sort(users, new IntimacyScoreComparator(UserSortAdapter.this));
                break;
        }
        // Runs after the sort in every case, so the list redraws in the new order.
        notifyDataSetChanged();
    }

    @Override
    protected void bindUser(UserListItemView view, int position, boolean isLastViewInList) {
        User user = getItem(position);
        CharSequence secondaryDisplayInfo = null;
        switch (sortType) {
            case LIKE_TIME:
                // Both time-based orders show the same timestamp they sort by, turned into a Date
                // and formatted with DateFormatter.
                secondaryDisplayInfo = DateFormatter.format(new Date(user.getCreateLikeTime()));
                break;
            case ACTIVE_TIME:
                secondaryDisplayInfo = DateFormatter.format(new Date(user.getLastActiveTime()));
                break;
            case INTIMACY_SCORE:
                // Formats the intimacy_score_hint resource with the score, then builds a span from
                // it with "[]" delimiters, the theme accent color as highlight and the secondary
                // background color as background.
                secondaryDisplayInfo = SpanBuilder.from((CharSequence) ResourceUtils
                        .getFormattedString(
                                R.string.intimacy_score_hint,
                                user.getDetail()
                                        .getIntimacyScore()))
                        .delimiters("[]")
                        .highlightColor(ResourceUtils
                                .getColor2(R.color.theme_accent_color))
                        .backgroundColor(ResourceUtils
                                .getColor2(R.color.secondary_background_color))
                        .build();
                break;
        }
        // The text is null only if sortType matches none of the cases.
        view.setUser(user, secondaryDisplayInfo, isLastViewInList);
    }
}
