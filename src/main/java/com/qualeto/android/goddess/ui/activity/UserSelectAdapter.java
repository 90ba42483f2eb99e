/*
 * Extends the user list adapter with one selection flag per row. The flags are kept by position,
 * parallel to the adapter's users.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;

import com.qualeto.android.goddess.ui.adapter.UserListAdapter;
import com.qualeto.android.goddess.ui.widget.UserListItemView;

import java.util.ArrayList;
import java.util.List;

class UserSelectAdapter extends UserListAdapter {

    /**
     * Index i holds the flag for the user at position i; the list is owned here and filled only by
     * copying.
     */
    private List<Boolean> selections = new ArrayList<Boolean>();

    public UserSelectAdapter(Context context) {
        super(context);
    }

    public void setSelections(List<Boolean> selections) {
        // Replaces every flag with a copy of the given list, then redraws.
        this.selections.clear();
        this.selections.addAll(selections);
        notifyDataSetChanged();
    }

    public void addSelections(List<Boolean> selections) {
        // Appends flags after the existing ones, so they must arrive in the same order as the
        // users added to the adapter.
        this.selections.addAll(selections);
        notifyDataSetChanged();
    }

    @Override
    protected void bindUser(UserListItemView view, int position, boolean isLastViewInList) {
        // A position past the end of the flags, or a null flag, shows as unselected; e.g. with 3
        // flags, position 5 binds false.
        view.setUser(getItem(position),
                position < selections.size() ? org.apache.commons.lang.BooleanUtils.toBooleanDefaultIfNull(selections.get(position), false) : false,
                isLastViewInList);
    }
}
