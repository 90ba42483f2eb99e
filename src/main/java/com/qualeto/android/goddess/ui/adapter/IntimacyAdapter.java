/*
 * Shows a user's intimacy actions as a list, one IntimacyActionView per action. setData stores the
 * user and copies the actions, and getView binds each action together with that same user. Only
 * the first row gets a heading string.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.UserAction;
import com.qualeto.android.goddess.ui.widget.IntimacyActionView;

import java.util.List;

/**
 * 亲密度列表Adapter
 */
public class IntimacyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Shared by every row and replaced on each setData call; it stays null until the first call.
     */
    private User user;
    private List<UserAction> actions = Lists.newArrayList();

    public IntimacyAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Copies the actions into the adapter's own list rather than keeping the caller's.
     */
    public void setData(User user, List<UserAction> actions) {
        this.user = user;
        this.actions.clear();
        this.actions.addAll(actions);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return actions.size();
    }

    @Override
    public Object getItem(int position) {
        return getAction(position);
    }

    public UserAction getAction(int position) {
        return actions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new IntimacyActionView(context);
        }
        IntimacyActionView intimacyActionView = (IntimacyActionView) convertView;
        UserAction userAction = getAction(position);

        // Stays null for every row except the first, so a recycled view that once showed row 0 is
        // bound again without the heading.
        String headerString = null;
        if (position == 0) {
            headerString = "亲密度明细";
        }

        // Receives the user, the action and a heading that may be null, on every call, including
        // for recycled views.
        intimacyActionView.bindData(user, userAction, headerString);
        return convertView;
    }
}
