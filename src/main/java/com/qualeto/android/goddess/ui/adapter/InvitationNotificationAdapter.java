/*
 * Lists invitation notifications as card views. Each card stores its notification as the view's
 * unkeyed tag and shares one click listener, which reads that tag back and opens the matching
 * screen.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.ui.widget.InvitationNotificationCardView;

import java.util.List;

public class InvitationNotificationAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * Filled only by copying in setNotifications, so the caller's list isn't kept.
     */
    private List<InvitationNotification> notifications;

    /**
     * One listener for every row; it relies on the tag set in getView.
     */
    private View.OnClickListener clickListener = new InvitationClickListener(this);

    public InvitationNotificationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.notifications = Lists.newArrayList();
    }

    /**
     * An empty list clears the view, because getCount then returns 0.
     */
    public void setNotifications(List<InvitationNotification> notifications) {
        this.notifications.clear();
        this.notifications.addAll(notifications);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return getNotification(position);
    }

    public InvitationNotification getNotification(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled card is bound again to the notification at this position.
        if (convertView == null) {
            convertView = new InvitationNotificationCardView(context);
        }
        InvitationNotification notification = getNotification(position);
        InvitationNotificationCardView view = (InvitationNotificationCardView) convertView;
        view.bindNotification(notification);

        // An unkeyed tag, because InvitationClickListener reads it with getTag() and no key.
        convertView.setTag(notification);
        convertView.setOnClickListener(clickListener);
        return convertView;
    }
}
