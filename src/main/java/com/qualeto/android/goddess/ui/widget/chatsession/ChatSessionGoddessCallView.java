package com.qualeto.android.goddess.ui.widget.chatsession;

import android.content.Context;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;

/**
 * Row of the call notifications. The session carries its text, the newest caller and call.
 */
public class ChatSessionGoddessCallView extends ChatSessionItemView {

    public ChatSessionGoddessCallView(Context context) {
        super(context);
        showIcon(R.drawable.ic_call_voice);
        setTitle(context.getString(R.string.label_goddess_call_notification));
    }

    public void bindSession(ChatSession session) {
        bindCommonAndExtra(session);
    }
}
