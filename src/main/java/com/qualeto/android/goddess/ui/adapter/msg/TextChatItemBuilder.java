/*
 * Base for text-only rows. It inflates or reuses a chat_text_item row, keeps its TextViewHolder in
 * the plain view tag, and leaves filling the holder to the subclass's bindHolder.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;

/**
 * It implements ChatItemBuilder directly rather than extending BaseChatItemBuilder, so
 * ChatMessageAdapter passes it no listeners or selected id.
 */
abstract class TextChatItemBuilder implements ChatItemBuilder {

    protected Context context;
    protected LayoutInflater inflater;

    public TextChatItemBuilder(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ChatMessage chatMessage, View itemView, ViewGroup parent) {
        TextViewHolder holder;
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.chat_text_item, parent, false);
            holder = new TextViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (TextViewHolder) itemView.getTag();
        }
        bindHolder(chatMessage, holder);
        return itemView;
    }

    protected abstract void bindHolder(ChatMessage chatMessage, TextViewHolder holder);
}
