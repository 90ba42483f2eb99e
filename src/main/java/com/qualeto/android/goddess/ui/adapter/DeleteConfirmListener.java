/*
 * Handles the button of the confirm dialog raised by ChatLongClickListener. It reaches the adapter
 * through the parent listener and passes that adapter's activity and the long-pressed session to
 * the chat manager's openSession; the button index argument is not read.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.content.DialogInterface;

import com.qualeto.android.goddess.model.entity.chat.ChatSession;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final ChatLongClickListener parentListener;
    final ChatSession session;
    DeleteConfirmListener(ChatLongClickListener parentListener, ChatSession session) {
         this.parentListener = parentListener;
        this.session = session;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parentListener.adapter.chatManager.getChatManager().openSession(parentListener.adapter.activity, session);
    }
}
