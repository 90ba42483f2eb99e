package com.qualeto.android.goddess.ui.widget.chatsession;

import android.content.Context;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;

/**
 * Row of the replies to one call: the call's picture and text, and the latest reply. The session
 * id is the call's id.
 */
public class ChatSessionGoddessCallReplyView extends ChatSessionItemView {

    public ChatSessionGoddessCallReplyView(Context context) {
        super(context);
        setTitleColor(getResources().getColor(R.color.chat_list_call_reply_title));
    }

    public void bindSession(ChatSession session) {
        bindCommonAndExtra(session);
        GoddessCall call = AppModelManager.getInstance().getRelationDao().getCall(session.getId());
        if (call == null) {
            showAvatar(null);
            setTitle("");
        } else {
            // Calls without a picture show the caller instead.
            if (call.getThumbnail() != null) {
                showAvatar(call.getThumbnail().getUrl());
            } else {
                showAvatar(call.getCaller() != null && call.getCaller().getAvatar() != null
                        ? call.getCaller().getAvatar().getUrl() : null);
            }
            setTitle(call.getContent());
        }
    }
}
