/*
 * Lists the replies to one call, each row drawn by a GoddessCallReplyView. Every row shares one
 * accept listener and one row listener, and both read the adapter's context and call id. Each row
 * stores its reply as a keyed tag so that the row listener can find it.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.call.GoddessCallReply;
import com.qualeto.android.goddess.ui.widget.goddess.GoddessCallReplyView;

import java.util.List;

public class GoddessCallReplyAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * Owned by the adapter; setReplies copies into it, so the caller's list is never kept.
     */
    private List<GoddessCallReply> replies = Lists.newArrayList();
    String callId;

    /**
     * One instance of each listener serves every row, because the reply comes from the clicked
     * view rather than from the listener.
     */
    private View.OnClickListener acceptListener = new AcceptClickListener(this);
    private View.OnClickListener replyClickListener = new ReplyClickListener(this);

    public GoddessCallReplyAdapter(Context context, String callId) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        this.callId = callId;
    }

    /**
     * Clears and then copies before notifying, so the list view only ever sees the new contents.
     */
    public void setReplies(List<GoddessCallReply> replies) {
        this.replies.clear();
        this.replies.addAll(replies);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return getReply(position);
    }

    public GoddessCallReply getReply(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and every field below is set again for the new
        // position.
        if (convertView == null) {
            convertView = new GoddessCallReplyView(context);
        }
        GoddessCallReplyView goddessCallReplyView = (GoddessCallReplyView) convertView;
        GoddessCallReply goddessCallReply = getReply(position);
        goddessCallReplyView.setReply(goddessCallReply);
        goddessCallReplyView.setOnAcceptClickListener(acceptListener);
        // Keyed under R.id.goddess_call_reply, which ReplyClickListener reads back, so other tags
        // on the view don't clash with it.
        convertView.setTag(R.id.goddess_call_reply, goddessCallReply);
        convertView.setOnClickListener(replyClickListener);
        return convertView;
    }
}
