package com.qualeto.android.goddess.ui.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.qualeto.android.goddess.R;

/**
 * Bar over the chat telling how many unread messages lie above the visible ones; a tap on it is
 * handled by the chat screen. Hidden until a count is set.
 */
public class ChatMoreUnreadMessageBar extends TextView {
    private long unreadCount;

    public ChatMoreUnreadMessageBar(Context context) {
        this(context, null);
    }

    public ChatMoreUnreadMessageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight(getResources().getDimensionPixelSize(R.dimen.chat_more_message_bar_height));
        setVisibility(GONE);
    }

    public long getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(long unreadCount) {
        this.unreadCount = unreadCount;
        setText(unreadCount + "条未读消息");
        setVisibility(VISIBLE);
    }
}
