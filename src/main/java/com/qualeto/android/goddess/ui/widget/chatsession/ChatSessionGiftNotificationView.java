package com.qualeto.android.goddess.ui.widget.chatsession;

import android.content.Context;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;

/**
 * Row of the gift notifications. The session carries its text, who sent which gift.
 */
public class ChatSessionGiftNotificationView extends ChatSessionItemView {

    public ChatSessionGiftNotificationView(Context context) {
        super(context);
        showIcon(R.drawable.gift);
        setTitle(context.getString(R.string.label_gift_notification));
    }

    public void bindSession(ChatSession session) {
        bindCommonAndExtra(session);
    }
}
