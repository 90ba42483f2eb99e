/*
 * Contract for building the row view that displays one chat message inside a parent view.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;

/**
 * 构建消息内容视图
 */
interface ChatItemBuilder {
	View getView(ChatMessage msg, View convertView, ViewGroup parent);
}
