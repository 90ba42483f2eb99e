/*
 * Opens the chat screen for a session row: the session is read from the tag that
 * ChatSessionAdapter.getView stores under R.id.white_pager_title_view, and its id goes to
 * ChatActivity.start along with the adapter's activity.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.ui.activity.ChatActivity;

class ChatClickListener implements View.OnClickListener {

    final ChatSessionAdapter adapter;

    ChatClickListener(ChatSessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ChatSession session = (ChatSession) view.getTag(R.id.white_pager_title_view);
        ChatActivity.start(adapter.activity, session.getId());
    }
}
