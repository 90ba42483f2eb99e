/*
 * Builds voice rows: it shows the clip length in seconds, mirrors the layout for sent versus
 * received messages, widens the bubble with the clip length and swaps the status icon for the play
 * state. bindStatus then combines the send state with the clip's download state to decide the
 * loading, failed and unread indicators.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMsgVoice;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;

public class VoiceChatItemBuilder extends BaseChatItemBuilder {
	private int sendColor;
	private int receiveColor;
	
	/**
	 * Narrowest bubble width, 80 dp converted to pixels once with the given metrics.
	 */
	private int minWidth;
	
	public VoiceChatItemBuilder(Context context, DisplayMetrics metrics) {
		super(context, metrics);
		Resources r = context.getResources();
		sendColor = r.getColor(R.color.chat_death_line_send);
		receiveColor = r.getColor(R.color.chat_death_line_receive);
		
		minWidth = ViewUtils.dpToPixels(metrics, 80.0F);
	}

	@Override
	public View createContentView(ChatMessage msg, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_chat_content_voice, parent, false);
			convertView.setTag(R.id.item_chat_holder_tag_key, new VoiceMessageViewHolder(convertView));
		}
		
		VoiceMessageViewHolder holder = (VoiceMessageViewHolder) convertView.getTag(R.id.item_chat_holder_tag_key);
		ChatMsgVoice msgItem = (ChatMsgVoice) msg.getChatMsgItem();

		long duration = msgItem.getDuration();
		holder.durationView.setTextColor(msg.isSend() ? sendColor : receiveColor);
		// Shows the whole seconds followed by a double prime mark.
		holder.durationView.setText(String.valueOf(DateFormatter.getSeconds(duration)) + "\u2033");
		
		RelativeLayout.LayoutParams durationViewLP = (RelativeLayout.LayoutParams) holder.durationView.getLayoutParams();
		RelativeLayout.LayoutParams statusViewLP = (RelativeLayout.LayoutParams) holder.statusView.getLayoutParams();

		// Each rule set for one direction is cleared for the other with anchor 0, because a
		// recycled view may still carry the opposite layout; sent rows pin the icon right with the
		// duration on its left, and received rows do the reverse.
		if (msg.isSend()) {
			statusViewLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			statusViewLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
			
			durationViewLP.addRule(RelativeLayout.ALIGN_BOTTOM, holder.statusView.getId());
			durationViewLP.addRule(RelativeLayout.ALIGN_TOP, holder.statusView.getId());
			durationViewLP.addRule(RelativeLayout.LEFT_OF, holder.statusView.getId());
			durationViewLP.addRule(RelativeLayout.RIGHT_OF, 0);
			
			holder.statusView.setImageResource(R.drawable.send_msg_voice_3);
			holder.statusView.setPadding(ViewUtils.dpToPixels(metrics, 4.0F), ViewUtils.dpToPixels(metrics, 12.0F), ViewUtils.dpToPixels(metrics, 6.0F), ViewUtils.dpToPixels(metrics, 12.0F));
		} else {
			statusViewLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			statusViewLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);

			durationViewLP.addRule(RelativeLayout.ALIGN_BOTTOM, holder.statusView.getId());
			durationViewLP.addRule(RelativeLayout.ALIGN_TOP, holder.statusView.getId());
			durationViewLP.addRule(RelativeLayout.LEFT_OF, 0);
			durationViewLP.addRule(RelativeLayout.RIGHT_OF, holder.statusView.getId());
			
			holder.statusView.setImageResource(R.drawable.receive_msg_voice_3);
			holder.statusView.setPadding(ViewUtils.dpToPixels(metrics, 6.0F), ViewUtils.dpToPixels(metrics, 12.0F), ViewUtils.dpToPixels(metrics, 4.0F), ViewUtils.dpToPixels(metrics, 12.0F));
		}
		
		// 宽度随语音秒数线性增长，60秒时达到contentWidth
		ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
		// Multiplying before dividing keeps integer precision; for example minWidth 80 px,
		// contentWidth 200 px and 30 seconds give 80 + 120 * 30 / 60 = 140 px.
		int maxVoiceLength = contentWidth - minWidth;
		layoutParams.width = minWidth + maxVoiceLength * DateFormatter.getSeconds(duration) / 60;
		convertView.setLayoutParams(layoutParams);
		
		// The plain tag carries the message; the holder stays under its keyed tag.
		convertView.setTag(msg);

		// INIT restores the static icon, and PLAYING swaps in the animated drawable and starts it;
		// any other status keeps the static icon set above.
		switch(msgItem.getStatus()) {
		case INIT:
			if(msg.isSend()) {
				holder.statusView.setImageResource(R.drawable.send_msg_voice_3);
			} else {
				holder.statusView.setImageResource(R.drawable.receive_msg_voice_3);
			}
			break;
		case PLAYING:
			if(msg.isSend()) {
				holder.statusView.setImageResource(R.drawable.anim_send_msg_voice);
			} else {
				holder.statusView.setImageResource(R.drawable.anim_receive_msg_voice); 
			}
			ViewUtils.startFrameAnimation(holder.statusView);
			break;
		default:
			break;
		}

		return convertView;
	}

	@Override
	public void bindStatus(ChatMessage msg, BaseChatItemBuilder$ChatItemStatusViewHolder holder) {
		// The base class binds the shared status views first; the flags below then set their
		// visibility last.
		super.bindStatus(msg, holder);

		ChatMsgVoice msgItem = (ChatMsgVoice) msg.getChatMsgItem();
		boolean loading = false;
		boolean failed = false;
		
		// 消息状态 1: 发送中, 2: 发送失败
		if(msg.isSend()) {
			loading = msg.getStatus() == 1;
			failed = msg.getStatus() == 2;
		}
		
		// The clip's own download state overrides the send state: DOWNLOADING forces the spinner
		// and FAILED forces the error mark, even on received messages.
		switch(msgItem.getStatus()) {
		case DOWNLOADING:
			failed = false;
			loading = true;
			break;
		case FAILED:
			loading = false;
			failed = true;
			break;
		default:
			break;
		}
		
		ViewUtils.setViewVisibility(holder.loadingView, loading ? View.VISIBLE : View.GONE);
		ViewUtils.setViewVisibility(holder.failedView, failed ? View.VISIBLE : View.GONE);
		
		// The unread dot appears only on received messages that are not all read and that show
		// neither the spinner nor the error mark.
		ViewUtils.setViewVisibility(holder.unreadView, (msg.isSend() || isRead(msg) || loading || failed) ? View.GONE : View.VISIBLE);
		// The failed view carries the message under its own key, so the message can be read back
		// from that view.
		holder.failedView.setTag(R.id.item_chat_content_failed_view_tag_key, msg);
	}

	/**
	 * Asks the app-wide message store whether every part of this message id is marked read.
	 */
	private boolean isRead(ChatMessage msg) {
		return AppModelManager.getInstance().getMessageStore().isAllRead(msg.getMsgId());
	}
}
