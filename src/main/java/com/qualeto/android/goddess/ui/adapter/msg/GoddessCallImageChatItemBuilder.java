/*
 * Renders call messages that carry an image, in the shared call-item layout, showing the text and,
 * when present, the image URL. Each bind sets the shared click listener and stores the call id in
 * the plain tag, which GoddessCallImageClickListener casts back to String to open the detail
 * screen. The holder uses the separate R.id.holder key.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgGoddessCallImage;
import com.qualeto.android.goddess.util.TextViewUtils;
import com.qualeto.android.goddess.util.ViewUtils;

public class GoddessCallImageChatItemBuilder extends BaseChatItemBuilder {
    private LayoutInflater inflater4;

    /**
     * A single listener built in the constructor serves every row, and it tells rows apart only
     * through their tag.
     */
    View.OnClickListener clickListener3;

    public GoddessCallImageChatItemBuilder(Context context) {
        super(context, ViewUtils.getDisplayMetrics2());
        this.clickListener3 = new GoddessCallImageClickListener(this);
        inflater4 = LayoutInflater.from(context);
    }

    @Override
    public View createContentView(ChatMessage chatMessage, View itemView, ViewGroup parent) {
        if (itemView == null) {
            itemView = inflater4.inflate(R.layout.chat_goddess_call_item, parent, false);
            itemView.setTag(R.id.holder, new GoddessCallImageChatItemBuilder$ViewHolder(itemView));
        }

        GoddessCallImageChatItemBuilder$ViewHolder holder = (GoddessCallImageChatItemBuilder$ViewHolder) itemView.getTag(R.id.holder);
        ChatMsgGoddessCallImage callMsgItem = (ChatMsgGoddessCallImage) chatMessage.getChatMsgItem();
        // The text is set on every bind, so a recycled row never keeps the previous message's
        // content.
        TextViewUtils.setText(holder.content, callMsgItem.getContent());
        // With no image, the image view is cleared on this bind.
        if (callMsgItem.getImage() != null) {
            holder.image.setImageURI(Uri.parse(callMsgItem.getImage().getUrl()));
        } else {
            holder.image.setImageURI((Uri) null);
        }
        itemView.setOnClickListener(clickListener3);
        itemView.setTag(callMsgItem.getCallId());

        return itemView;
    }
}
