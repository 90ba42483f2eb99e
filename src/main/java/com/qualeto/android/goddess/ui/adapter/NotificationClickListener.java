/*
 * Acts on a click on a system notification row of SysNotificationAdapter. It reads the
 * notification from the view's plain tag and branches on its numeric type: type 1 opens call
 * details for its call id, type 2 opens its URL in a web view, and type 3 opens certification. Any
 * other type does nothing.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.qualeto.android.goddess.js.WebViewActivity;
import com.qualeto.android.goddess.model.entity.SysNotification;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.activity.CertificationActivity;
import com.qualeto.android.goddess.ui.activity.GoddessCallDetailActivity;

class NotificationClickListener implements View.OnClickListener {

    final SysNotificationAdapter adapter;

    NotificationClickListener(SysNotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SysNotification notification = (SysNotification) view.getTag();
        if (notification.getType() == 1) {
            String callId = notification.getCallId();
            // A null or empty call id leaves the click without effect; the URL branch works the
            // same way.
            if (!TextUtils.isEmpty(callId)) {
                GoddessCallDetailActivity.start(adapter.context, callId);
            }
        } else if (notification.getType() == 2) {
            String url = notification.getUrl();
            if (!TextUtils.isEmpty(url)) {
                // The adapter's context is cast here and in the next branch, so these types need
                // the adapter to have been built with an activity, and a BaseActivity for type 2.
                WebViewActivity.start((BaseActivity) adapter.context, false, url);
            }
        } else if (notification.getType() == 3) {
            CertificationActivity.start((Activity) adapter.context);
        }
    }
}
