/*
 * Renders call messages that carry a video, showing the text and the video's snapshot image in the
 * shared call-item layout. Each bind installs the shared GoddessCallVideoClickListener and writes
 * the call id into the row's plain tag for the listener to read. The holder stays under the
 * R.id.holder key.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCallVideo;
import com.qualeto.android.goddess.util.TextViewUtils;
import com.qualeto.android.goddess.util.ViewUtils;

public class GoddessCallVideoChatItemBuilder extends BaseChatItemBuilder {
    private LayoutInflater inflater5;

    /**
     * A single listener from the constructor is shared by all rows; the row's tag tells it which
     * call was clicked.
     */
    View.OnClickListener clickListener4;

    public GoddessCallVideoChatItemBuilder(Context context) {
        super(context, ViewUtils.getDisplayMetrics2());
        this.clickListener4 = new GoddessCallVideoClickListener(this);
        inflater5 = LayoutInflater.from(context);
    }

    @Override
    public View createContentView(ChatMessage chatMessage, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = inflater5.inflate(R.layout.chat_goddess_call_item, parent, false);
            itemView.setTag(R.id.holder, new GoddessCallVideoChatItemBuilder$ViewHolder(itemView));
        }

        GoddessCallVideoChatItemBuilder$ViewHolder holder = (GoddessCallVideoChatItemBuilder$ViewHolder) itemView.getTag(R.id.holder);
        ChatMsgGoddessCallVideo callMsgItem = (ChatMsgGoddessCallVideo) chatMessage.getChatMsgItem();
        TextViewUtils.setText(holder.content, callMsgItem.getContent());
        if (callMsgItem.getVideo() != null) {
            // The snapshot's URL stands in for the video. With no video the image is cleared, so a
            // recycled row drops the previous picture.
            holder.image.setImageURI(Uri.parse(callMsgItem.getVideo().getSnapshot().getUrl()));
        } else {
            holder.image.setImageURI((Uri) null);
        }
        itemView.setOnClickListener(clickListener4);
        itemView.setTag(callMsgItem.getCallId());

        return itemView;
    }
}
