/*
 * Fills the chat-list row for system notifications. The icon and title are set once in the
 * constructor, and each bindSession changes only the summary: the title of the store's
 * getFirstNotification, or an empty string when that is null.
 */
package com.qualeto.android.goddess.ui.widget.chatsession;

import android.content.Context;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.SysNotification;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;

/**
 * Row of the system notifications, summed up by the newest one held.
 */
public class ChatSessionSysNotificationView extends ChatSessionItemView {

    public ChatSessionSysNotificationView(Context context) {
        super(context);
        showIcon(R.drawable.icon);
        setTitle(context.getString(R.string.label_sys_notification));
    }

    public void bindSession(ChatSession session) {
        bindCommon(session);
        SysNotification notification = AppModelManager.getInstance().getSysNotificationStore().getFirstNotification();
        setSummary(notification != null ? notification.getTitle() : "");
    }
}
