/*
 * Image rows: the base image builder draws the content, then the row is tagged with its message
 * and wired to a shared tap listener.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;

/**
 * 构建图片消息聊天内容视图
 */
class ImageChatItemBuilder extends BaseImageChatItemBuilder {

	public ImageChatItemBuilder(Context context, DisplayMetrics metrics) {
		super(context, metrics);
	}

	@Override
	public View createContentView(ChatMessage msg, View convertView, ViewGroup parent) {
		convertView = super.createContentView(msg, convertView, parent);
		convertView.setTag(msg);// 必须给msg赋值
		convertView.setOnClickListener(clickListener6);

		return convertView;
	}

	/**
	 * One listener per builder serves every row; it finds which message was tapped through the
	 * view tag.
	 */
	private View.OnClickListener clickListener6 = new ImageMessageClickListener(this);
}
