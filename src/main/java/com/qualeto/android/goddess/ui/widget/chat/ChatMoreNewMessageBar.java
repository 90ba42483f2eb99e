package com.qualeto.android.goddess.ui.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.ui.widget.chatsession.ChatSessionSingleChatView;

/**
 * Bar below the chat showing a message that arrived while the list was scrolled up; a tap on it
 * is handled by the chat screen. Hidden until a message is shown.
 */
public class ChatMoreNewMessageBar extends TextView {

    public ChatMoreNewMessageBar(Context context) {
        this(context, null);
    }

    public ChatMoreNewMessageBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine();
        setMinHeight(getResources().getDimensionPixelSize(R.dimen.chat_more_message_bar_height));
        setVisibility(GONE);
    }

    public void showMessage(ChatMessage message) {
        setText("新消息：" + ChatSessionSingleChatView.getPreviewText(getContext(), message));
        setVisibility(VISIBLE);
    }
}
