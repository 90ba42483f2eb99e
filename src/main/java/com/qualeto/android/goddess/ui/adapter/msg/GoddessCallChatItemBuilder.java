/*
 * Renders goddess call messages as text plus an image in the shared call-item layout, and opens
 * the call's detail screen when the row is clicked. One listener instance serves all rows. Each
 * bind writes the call id into the row's plain tag, while the holder sits under the R.id.holder
 * key, so neither tag overwrites the other.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCall;
import com.qualeto.android.goddess.util.TextViewUtils;
import com.qualeto.android.goddess.util.ViewUtils;

@Deprecated
public class GoddessCallChatItemBuilder extends BaseChatItemBuilder {
    private LayoutInflater inflater3;

    View.OnClickListener clickListener2;

    public GoddessCallChatItemBuilder(Context context) {
        super(context, ViewUtils.getDisplayMetrics2());
        this.clickListener2 = new GoddessCallClickListener(this);
        inflater3 = LayoutInflater.from(context);
    }

    @Override
    public View createContentView(ChatMessage chatMessage, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = inflater3.inflate(R.layout.chat_goddess_call_item, parent, false);
            itemView.setTag(R.id.holder, new GoddessCallChatItemBuilder$ViewHolder(itemView));
        }

        GoddessCallChatItemBuilder$ViewHolder holder = (GoddessCallChatItemBuilder$ViewHolder) itemView.getTag(R.id.holder);
        ChatMsgGoddessCall callMsgItem = (ChatMsgGoddessCall) chatMessage.getChatMsgItem();
        // Content and image are rewritten on every bind, so a recycled row shows only the current
        // message.
        TextViewUtils.setText(holder.content, callMsgItem.getContent());
        holder.image.setImageURI(Uri.parse(callMsgItem.getUrl()));
        itemView.setOnClickListener(clickListener2);
        // The call id is read back by the click listener
        itemView.setTag(callMsgItem.getCallId());

        return itemView;
    }

}
