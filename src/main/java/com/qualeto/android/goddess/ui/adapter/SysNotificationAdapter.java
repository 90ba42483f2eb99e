/*
 * Lists system notifications, showing each one's title, its formatted creation time and, for some,
 * a detail hint. Rows keep a view holder under a resource-id key and the notification as the
 * unkeyed tag. A shared NotificationClickListener, built with this adapter, is attached to every
 * row.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;
import com.qualeto.android.goddess.model.entity.SysNotification;

import java.util.Date;
import java.util.List;

public class SysNotificationAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * Replaced by reference in setNotifications, so changes the caller later makes to that list
     * show up on the next refresh. A null list would make getCount throw.
     */
    private List<SysNotification> notifications;
    private View.OnClickListener clickListener = new NotificationClickListener(this);

    public SysNotificationAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.notifications = Lists.newArrayList();
    }

    public void setNotifications(List<SysNotification> notifications) {
        this.notifications = notifications;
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

    public SysNotification getNotification(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder sits under R.id.item_view_holder so that the unkeyed setTag further down,
        // which holds the notification, does not overwrite it.
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notification, null);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(R.id.item_view_holder, holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag(R.id.item_view_holder);
        }
        SysNotification sysNotification = getNotification(position);
        holder.titleText.setText(sysNotification.getTitle());
        // The creation time is read as milliseconds since the epoch, as the Date constructor
        // expects.
        holder.subtitleText.setText(DateFormatter.format(new Date(sysNotification.getCreateTime())));
        // The detail hint is only shown when the notification has something to open
        ViewUtils.setViewVisibility(holder.detailText, View.GONE);
        // Type 1 needs a call id and type 2 needs a url, type 3 always shows the hint, and any
        // other type keeps it hidden.
        if (sysNotification.getType() == 1) {
            if (!TextUtils.isEmpty(sysNotification.getCallId())) {
                ViewUtils.setViewVisibility(holder.detailText, View.VISIBLE);
            }
        } else if (sysNotification.getType() == 2) {
            if (!TextUtils.isEmpty(sysNotification.getUrl())) {
                ViewUtils.setViewVisibility(holder.detailText, View.VISIBLE);
            }
        } else if (sysNotification.getType() == 3) {
            ViewUtils.setViewVisibility(holder.detailText, View.VISIBLE);
        }

        // The click listener reads the notification from this tag.
        convertView.setTag(sysNotification);
        convertView.setOnClickListener(clickListener);
        return convertView;
    }
}
