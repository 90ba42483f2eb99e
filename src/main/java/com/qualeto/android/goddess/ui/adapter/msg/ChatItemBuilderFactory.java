/*
 * Picks the view builder for each chat message: toMessageType turns the message's numeric type
 * code into a display category, and getItemBuilder returns the builder for that category. Each
 * builder is created the first time its category is needed and then cached in its field, so later
 * messages of the same category reuse that one instance. The DisplayMetrics given at construction
 * go to the text, image, transient image and voice builders; the others get only a Context.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.util.DisplayMetrics;

import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;

/**
 * 消息内容视图构建器工厂类
 */
class ChatItemBuilderFactory {
	/**
	 * Cached builders, null until the first message of their category arrives; once set they are
	 * never replaced.
	 */
	private TextChatItemBuilder2 textBuilder;
	private ImageChatItemBuilder imageBuilder;
	private TransientImageChatItemBuilder transientImageBuilder;
	private SystemChatItemBuilder systemBuilder;
	private GoddessCallChatItemBuilder goddessCallBuilder;
	private GoddessCallImageChatItemBuilder goddessCallImageBuilder;
	private GoddessCallVoiceChatItemBuilder goddessCallVoiceBuilder;
	private GoddessCallVideoChatItemBuilder goddessCallVideoBuilder;
	private GiftChatItemBuilder giftBuilder;
	private VoiceChatItemBuilder voiceBuilder;

	/**
	 * Passed to the builders that take screen metrics.
	 */
	private DisplayMetrics metrics;

	public ChatItemBuilderFactory(DisplayMetrics metrics) {
		this.metrics = metrics;
	}

	/**
	 * Each builder keeps the Context from the call that created it, and contexts passed on later
	 * calls for the same category are not used. Example: a message with type 5 maps to VOICE, and
	 * the first time that happens a VoiceChatItemBuilder is created with the stored metrics.
	 */
	public ChatItemBuilder getItemBuilder(Context context, ChatMessage msg) {
		ChatItemBuilder builder;

		ChatMessageType type = toMessageType(msg.getType());

		switch (type) {
		case TEXT:
			if (null == textBuilder) {
				textBuilder = new TextChatItemBuilder2(context, metrics);
			}
			builder = textBuilder;
			break;
		case IMAGE:
			if (null == imageBuilder) {
				imageBuilder = new ImageChatItemBuilder(context, metrics);
			}
			builder = imageBuilder;
			break;
		case TRANSIENT_IMAGE:
			if (null == transientImageBuilder) {
				transientImageBuilder = new TransientImageChatItemBuilder(context, metrics);
			}
			builder = transientImageBuilder;
			break;
		case SYSTEM:
			if (null == systemBuilder) {
				systemBuilder = new SystemChatItemBuilder(context);
			}
			builder = systemBuilder;
			break;
		case GODDESS_CALL:
			if (null == goddessCallBuilder) {
				goddessCallBuilder = new GoddessCallChatItemBuilder(context);
			}
			builder = goddessCallBuilder;
			break;
		case GODDESS_CALL_IMAGE:
			if (null == goddessCallImageBuilder) {
				goddessCallImageBuilder = new GoddessCallImageChatItemBuilder(context);
			}
			builder = goddessCallImageBuilder;
			break;
		case GODDESS_CALL_VOICE:
			if (null == goddessCallVoiceBuilder) {
				goddessCallVoiceBuilder = new GoddessCallVoiceChatItemBuilder(context);
			}
			builder = goddessCallVoiceBuilder;
			break;
		case GODDESS_CALL_VIDEO:
			if (null == goddessCallVideoBuilder) {
				goddessCallVideoBuilder = new GoddessCallVideoChatItemBuilder(context);
			}
			builder = goddessCallVideoBuilder;
			break;
		case VOICE:
			if (null == voiceBuilder) {
				voiceBuilder = new VoiceChatItemBuilder(context, metrics);
			}
			builder = voiceBuilder;
			break;
		case GIFT:
			if (null == giftBuilder) {
				giftBuilder = new GiftChatItemBuilder(context);
			}
			builder = giftBuilder;
			break;
		// Reached for SUMMONS and SYS_RETRACTED, which toMessageType never returns, so unknown
		// codes fail earlier.
		default:
			throw new UnsupportedOperationException("Unsupported itemViewType : " + type);
		}

		return builder;
	}

	// 将消息的类型编号转换为列表显示用的类型
	public ChatMessageType toMessageType(int itemType) {
		ChatMessageType type;

		// Codes 1 to 10 are the only accepted values; any other code, including 0 or a negative
		// number, throws instead of falling back to a default category.
		switch (itemType) {
		case 1:
			type = ChatMessageType.TEXT;
			break;
		case 2:
			type = ChatMessageType.IMAGE;
			break;
		case 3:
			type = ChatMessageType.TRANSIENT_IMAGE;
			break;
		case 4:
			type = ChatMessageType.SYSTEM;
			break;
		case 5:
			type = ChatMessageType.VOICE;
			break;
		case 6:
			type = ChatMessageType.GODDESS_CALL;
			break;
		case 7:
			type = ChatMessageType.GODDESS_CALL_IMAGE;
			break;
		case 8:
			type = ChatMessageType.GODDESS_CALL_VOICE;
			break;
		case 9:
			type = ChatMessageType.GODDESS_CALL_VIDEO;
			break;
		case 10:
			type = ChatMessageType.GIFT;
			break;
		default:
			throw new UnsupportedOperationException("Unsupported messageType : " + itemType);
		}

		return type;
	}
}
