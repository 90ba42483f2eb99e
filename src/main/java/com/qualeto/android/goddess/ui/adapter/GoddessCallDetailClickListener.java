/*
 * Opens the goddess call detail screen for one session. The session is captured at construction
 * rather than read from a view tag, so ChatSessionAdapter creates a new instance each time it
 * binds a call reply row.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.ui.activity.GoddessCallDetailActivity;

class GoddessCallDetailClickListener implements View.OnClickListener {

    final ChatSessionAdapter adapter;
    final ChatSession session;

    GoddessCallDetailClickListener(ChatSessionAdapter adapter, ChatSession session) {
        this.adapter = adapter;
        this.session = session;
    }

    @Override
    public void onClick(View view) {
        GoddessCallDetailActivity.start(adapter.activity, session.getId());
    }
}
