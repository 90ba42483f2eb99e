/*
 * Shows users in UserListItemView rows, each with its last-active time formatted as a date and a
 * flag that marks the last row. setUsers replaces the contents and appendUsers adds to the end;
 * both refresh the list. Subclasses can override bindUser to change how a row is filled, and they
 * can reach the protected users list.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.widget.UserListItemView;
import com.qualeto.android.goddess.util.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserListAdapter extends BaseAdapter {

    protected List<User> users;
    private Context context;
    private boolean showLastDivider;

    public UserListAdapter(Context context) {
        this.context = context;

        this.users = new ArrayList<>();
    }

    public void setUsers(List<User> users) {
        // If the caller passes this adapter's own list, for example from a subclass, clearing it
        // first would empty it before the copy, so in that case the method only refreshes.
        if (this.users != users) {
            this.users.clear();
            this.users.addAll(users);
        }

        notifyDataSetChanged();
    }

    public void appendUsers(List<User> users) {
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public User getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserListItemView userItemView = (UserListItemView) (convertView != null ? convertView : new UserListItemView(context));
        // lastOne is true only for the final position, for example position 9 of 10 users.
        bindUser(userItemView, position, position == getCount() - 1);
        return userItemView;
    }

    protected void bindUser(UserListItemView userItemView, int position, boolean lastOne) {
        User user = getItem(position);
        // The value handed to the row as score is the user's last-active time, formatted as a
        // date.
        String score = DateFormatter.formatDate(new Date(user.getLastActiveTime()));
        userItemView.setUser(user, score, lastOne);
    }
}
