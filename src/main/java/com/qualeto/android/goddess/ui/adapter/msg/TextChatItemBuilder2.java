/*
 * Builds text rows: it inflates the text layout once per recycled view, keeps a holder under a
 * keyed tag, colors the text by direction and makes web links and email addresses tappable.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.content.res.Resources;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgText;
import com.qualeto.android.goddess.ui.widget.LinkifiedTextBuilder;

/**
 * 构建文字消息内容显示
 * 
 */
class TextChatItemBuilder2 extends BaseChatItemBuilder {
	
	/**
	 * Resolved once from resources in the constructor, so binding a row does no resource lookup.
	 */
	protected int sendTextColor;
	protected int receiveTextColor;

	public TextChatItemBuilder2(Context context, DisplayMetrics metrics) {
		super(context, metrics);
		Resources r = context.getResources();
		sendTextColor = r.getColor(R.color.chat_color_send_text);
		receiveTextColor = r.getColor(R.color.chat_color_receive_text);
	}
	
	@Override
	public View createContentView(ChatMessage msg, View convertView, ViewGroup parent) {
		// Only a fresh view is inflated and given a holder; a recycled view already carries one
		// under the same key.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.item_chat_content_text, parent, false);
			convertView.setTag(R.id.item_chat_holder_tag_key, new TextMessageViewHolder(this, convertView));
		}
		
		TextMessageViewHolder holder = (TextMessageViewHolder) convertView.getTag(R.id.item_chat_holder_tag_key);
		
		ChatMsgText msgItem = (ChatMsgText) msg.getChatMsgItem();
		holder.textView.setTextColor(msg.isSend() ? sendTextColor : receiveTextColor);
		
		// The linkified text is rebuilt on every bind from the current message's content.
		LinkifiedTextBuilder linkifiedTxt = new LinkifiedTextBuilder(msgItem.getContent(), Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		holder.textView.setText(linkifiedTxt);
		// Without a link movement method the link spans would show but not respond to taps.
		holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
		
		return convertView;
	}

}
