/*
 * On a long press of a session row, reads the session from the row's R.id.white_pager_title_view
 * tag and shows a confirm dialog. The dialog's button is handled by a DeleteConfirmListener
 * holding this listener and that session.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.util.DialogUtils;

class ChatLongClickListener implements View.OnLongClickListener {

    final ChatSessionAdapter adapter;

    ChatLongClickListener(ChatSessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        ChatSession session = (ChatSession) view.getTag(R.id.white_pager_title_view);
        DialogUtils.showConfirmDialog(adapter.activity, "确认删除？", new DeleteConfirmListener(this, session));
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
