package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;

class ResendClickListener implements View.OnClickListener {

    final BaseChatItemBuilder builder;

    ResendClickListener(BaseChatItemBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        // The row stored its message under the R.id.chat_item_content tag (BaseChatItemBuilder
        // .bindStatus). The clicked view is the only source of the message.
        ChatMessage chatMessage = (ChatMessage) view.getTag(R.id.chat_item_content);
        AppModelManager.getInstance().getChatManager().sendMessage(chatMessage);
    }
}
