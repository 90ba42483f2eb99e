/*
 * System notices reuse the text row layout of TextChatItemBuilder and only fill its content view
 * with the system message's text.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgSys;

/**
 * 构建系统消息内容显示
 * 
 */
public class SystemChatItemBuilder extends TextChatItemBuilder {

	public SystemChatItemBuilder(Context context) {
		super(context);
	}

	@Override
	protected void bindHolder(ChatMessage msg, TextViewHolder holder) {
		// The message item must be a ChatMsgSys; other item types fail the cast.
		ChatMsgSys msgItem = (ChatMsgSys) msg.getChatMsgItem();
		holder.content.setText(msgItem.getContent());
	}

}
