/*
 * Builds burn-after-reading image rows: the base image builder makes the view, then the message's
 * read flag decides whether the image or a read notice shows.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgTransientImg;
import com.qualeto.android.goddess.util.ViewUtils;

/**
 * 构建图片阅后即焚消息聊天内容视图
 * 
 */
class TransientImageChatItemBuilder extends BaseImageChatItemBuilder {
	
	public TransientImageChatItemBuilder(Context context, DisplayMetrics metrics) {
		super(context, metrics);
	}

	@Override
	public View createContentView(ChatMessage msg, View convertView, ViewGroup parent) {
		convertView = super.createContentView(msg, convertView, parent);
		
		BaseImageChatItemBuilder$ImageChatItemViewHolder holder = (BaseImageChatItemBuilder$ImageChatItemViewHolder) convertView.getTag(R.id.item_chat_holder_tag_key);
		
		// 设置显示逻辑
		ChatMsgTransientImg imgMsg = (ChatMsgTransientImg) msg.getChatMsgItem();
		// Once the message is read, the notice shows and the image becomes INVISIBLE, which keeps
		// its layout space, unlike GONE; unread messages show the image and hide the notice.
		ViewUtils.setViewVisibility(holder.readTipsView, imgMsg.isRead() ? View.VISIBLE : View.GONE);
		ViewUtils.setViewVisibility(holder.imageView, imgMsg.isRead() ? View.INVISIBLE : View.VISIBLE);
		
		// The plain tag holds the message while the holder stays under its own key, so both stay
		// available.
		convertView.setTag(msg);
		
		return convertView;
	}

}
