/*
 * Lists goddess call notifications, handing each row's rendering to a CallItemBuilder that
 * CallItemBuilderFactory picks for the notification's call. View types are the ordinals of the
 * call's GoddessCall.Type, so ListView only passes a builder a recycled view made for the same
 * call type. setNotifications copies the given list before refreshing.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.entity.call.GoddessCallNotification;
import com.qualeto.android.goddess.ui.adapter.call.CallItemBuilder;
import com.qualeto.android.goddess.ui.adapter.call.CallItemBuilderFactory;

import java.util.List;

public class GoddessCallNotificationAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    List<GoddessCallNotification> notifications = Lists.newArrayList();
    private CallItemBuilderFactory callRendererFactory;

    public GoddessCallNotificationAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        callRendererFactory = new CallItemBuilderFactory(context);
    }

    public void setNotifications(List<GoddessCallNotification> notifications) {
        this.notifications.clear();
        this.notifications.addAll(notifications);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public GoddessCallNotification getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The result always falls within 0 to getViewTypeCount() - 1, since that count is the
        // number of Type constants.
        return getItem(position).getCall().getType().ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return GoddessCall.Type.values().length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoddessCallNotification notification = getItem(position);
        // A builder is looked up from the call on every bind rather than being cached per row.
        CallItemBuilder renderer = callRendererFactory.getBuilder(notification.getCall());
        // The fourth argument is always false here; the fifth is true for an unread notification
        // and false once it is read.
        return renderer == null ? null
                                : renderer.buildView(notification.getCall(), convertView, parent, false,
                                    !notification.isRead());
    }
}
