/*
 * Opens a chat with a reply's author when the tapped row's reply has been accepted.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.call.GoddessCallReply;
import com.qualeto.android.goddess.ui.activity.ChatActivity;

class ReplyClickListener implements View.OnClickListener {
    final GoddessCallReplyAdapter adapter;

    ReplyClickListener(GoddessCallReplyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Reads the keyed tag that GoddessCallReplyAdapter.getView sets on each row.
        GoddessCallReply reply = (GoddessCallReply) v.getTag(R.id.goddess_call_reply);
        // Chat only opens once the reply has been accepted
        if (reply.getAccepted() != null && reply.getAccepted()) {
            ChatActivity.start(adapter.context, reply.getReplier().getId());
        }
    }
}
