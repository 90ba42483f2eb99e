/*
 * Extends UserListAdapter with two side lists indexed by position, a Boolean flag and a Date,
 * which bindUser hands to each UserListItemView along with the user. The set methods replace a
 * list, the append methods extend it, and every change calls notifyDataSetChanged.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.ui.adapter.UserListAdapter;
import com.qualeto.android.goddess.ui.widget.UserListItemView;

import java.util.Date;
import java.util.List;

class CheckedUserListAdapter extends UserListAdapter {
    /**
     * Entries line up with the adapter's items by position only, and an entry may be null.
     */
    private List<Boolean> flags = Lists.newArrayList();
    private List<Date> dates = Lists.newArrayList();

    public CheckedUserListAdapter(Context context) {
        super(context);
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the caller's list
     * are not seen; a null argument makes addAll throw.
     */
    public void setFlags(List<Boolean> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
        notifyDataSetChanged();
    }

    /**
     * Appended flags must be added in step with the appended items, because position alone pairs
     * them.
     */
    public void appendFlags(List<Boolean> flags) {
        this.flags.addAll(flags);
        notifyDataSetChanged();
    }

    public void setDates(List<Date> dates) {
        this.dates.clear();
        this.dates.addAll(dates);
        notifyDataSetChanged();
    }

    public void appendDates(List<Date> dates) {
        this.dates.addAll(dates);
        notifyDataSetChanged();
    }

    @Override
    protected void bindUser(UserListItemView view, int position, boolean showInterestedText) {
        // A missing or null flag reads as false (flags of size 2 at position 3 gives false), but
        // dates has no such guard: it needs an entry for every bound position, or get throws
        // IndexOutOfBoundsException.
        view.setUser(getItem(position),
                position < flags.size() ? org.apache.commons.lang.BooleanUtils.toBooleanDefaultIfNull(flags.get(position), false) : false,
                dates.get(position), showInterestedText);
    }
}
