/*
 * Renders voice call messages in their own layout, built around a RecentCallView with a voice icon
 * mask. Each bind sets either the image URL or a background color resource, installs the shared
 * click listener, and puts the call id in the plain tag for the listener to read. The holder sits
 * under the R.id.holder key.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCallVoice;
import com.qualeto.android.goddess.util.ViewUtils;

public class GoddessCallVoiceChatItemBuilder extends BaseChatItemBuilder {
    private LayoutInflater inflater6;

    View.OnClickListener clickListener5;

    public GoddessCallVoiceChatItemBuilder(Context context) {
        super(context, ViewUtils.getDisplayMetrics2());
        this.clickListener5 = new GoddessCallVoiceClickListener(this);
        inflater6 = LayoutInflater.from(context);
    }

    @Override
    public View createContentView(ChatMessage chatMessage, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = inflater6.inflate(R.layout.chat_goddess_call_voice_item, parent, false);
            itemView.setTag(R.id.holder, new GoddessCallVoiceChatItemBuilder$ViewHolder(itemView));
        }

        GoddessCallVoiceChatItemBuilder$ViewHolder holder = (GoddessCallVoiceChatItemBuilder$ViewHolder) itemView.getTag(R.id.holder);
        ChatMsgGoddessCallVoice callMsgItem = (ChatMsgGoddessCallVoice) chatMessage.getChatMsgItem();
        if (callMsgItem.getImage() != null) {
            holder.callView.setImageUrl(callMsgItem.getImage().getUrl());
        } else {
            // Without an image, a color resource id fills the view instead of a URL.
            holder.callView.setImageBackgroudColor(R.color.chat_item_call_bg);
        }
        // The voice icon mask is applied on every bind, recycled rows included.
        holder.callView.setMaskViewBackgroud(R.drawable.ic_call_voice);

        itemView.setOnClickListener(clickListener5);
        itemView.setTag(callMsgItem.getCallId());

        return itemView;
    }
}
