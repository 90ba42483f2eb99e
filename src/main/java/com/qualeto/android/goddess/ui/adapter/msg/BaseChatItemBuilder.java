package com.qualeto.android.goddess.ui.adapter.msg;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;

/**
 * Shared frame for chat rows: avatar, time point, unread divider and send status around a content
 * view from the subclass. It is mirrored by whether the message was sent.
 */
abstract class BaseChatItemBuilder implements ChatItemBuilder {
	private View.OnClickListener clickListener;
	private View.OnLongClickListener longClickListener;
	private View.OnClickListener statusClickListener = new ResendClickListener(this);

	protected int contentWidth;
	private String unreadMessageId;

	protected Context context;
	protected LayoutInflater inflater;
	protected DisplayMetrics metrics;

	private int avatarSize;
	private int avatarMargin;
	private int statusMargin;

	public BaseChatItemBuilder(Context context, DisplayMetrics displayMetrics) {
		this.context = context;
		this.metrics = displayMetrics;
		inflater = LayoutInflater.from(context);

		Resources res = context.getResources();
		avatarSize = res.getDimensionPixelSize(2131230738);
		avatarMargin = ViewUtils.dpToPixels(metrics, 4);
		statusMargin = ViewUtils.dpToPixels(metrics, 8);
		// 两边宽度一致
		int listPadding = ViewUtils.dpToPixels(metrics, 12);
		int bubbleLeftPadding = res
				.getDimensionPixelSize(2131230732);
		int bubbleRightPadding = res
				.getDimensionPixelSize(2131230733);
		// Leaves the list padding and both bubble paddings free on each side. Example: widthPixels
		// 1080, listPadding 36, bubble paddings 30 and 30 gives 1080 - (36 + 60) * 2 = 888.
		contentWidth = metrics.widthPixels - (listPadding + (bubbleLeftPadding + bubbleRightPadding)) * 2;
	}

	public void setClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public void setLongClickListener(View.OnLongClickListener listener) {
		this.longClickListener = listener;
	}

	@Override
	public View getView(ChatMessage chatMessage, View convertView,
			ViewGroup parent) {
		// A recycled convertView must come from this builder, because its tags are read back below
		// without a check.
		if (convertView == null) {
			convertView = inflater.inflate(2130903115, parent, false);

			BaseChatItemBuilder$ChatItemViewHolder viewHolder = new BaseChatItemBuilder$ChatItemViewHolder(
					convertView);
			// This first call with a null view only creates the content view. Binding happens in
			// the second call further down, the same as for recycled rows.
			View contentView = createContentView(chatMessage, null,
					viewHolder.contentContainer);
			viewHolder.contentContainer.addView(contentView);

			convertView.setTag(R.id.chat_item_viewholder, viewHolder);
			convertView.setTag(R.id.chat_item_contentview, contentView);
		}

		BaseChatItemBuilder$ChatItemViewHolder viewHolder = (BaseChatItemBuilder$ChatItemViewHolder) convertView
				.getTag(R.id.chat_item_viewholder);
		View contentView = (View) convertView
				.getTag(R.id.chat_item_contentview);

		// Layout rules go first, because a recycled row may still carry the alignment of the other
		// side.
		applyLayoutRules(chatMessage, viewHolder);

		if (chatMessage.isSend()) {
			viewHolder.avatarView.setImageURI(Uri
					.parse(AppModelManager.getInstance().getCurrentUser()
							.getAvatar().getUrl()));
		} else {
			User user = AppModelManager.getInstance().getGiftDao()
					.getUser(chatMessage.getUserId());
			if (user != null) {
				viewHolder.avatarView.setImageURI(Uri.parse(user.getAvatar()
						.getUrl()));
			}
		}
		// clickOnAvatar reads this tag to choose which user to open.
		viewHolder.avatarView.setTag(R.id.chat_item_content, chatMessage);

		// 绑定灰色提示
		bindTimePoint(chatMessage, viewHolder);
		// 绑定未读提醒
		ViewUtils.setViewVisibility(viewHolder.unreadDividerView,
				unreadMessageId != null
						&& StringUtils.equals(unreadMessageId,
								chatMessage.getMsgId()) ? View.VISIBLE
						: View.GONE);
		// 绑定状态
		bindStatus(chatMessage, viewHolder.statusViewHolder);

		contentView.setOnClickListener(clickListener);
		contentView.setOnLongClickListener(longClickListener);
		// The message tag lets the click and long-click listeners tell which message a recycled
		// content view now holds.
		contentView.setTag(R.id.chat_item_content, chatMessage);

		// Rebinds the content view to this message; it is either newly created or still holds an
		// older message from recycling.
		createContentView(chatMessage, contentView,
				viewHolder.contentContainer);

		return convertView;
	}

	public abstract View createContentView(ChatMessage chatMessage,
			View convertView, ViewGroup parent);

	/**
	 * failedView shows only for a sent message with status 2, and loadingView only for one with
	 * status 1. Every other case hides both.
	 */
	protected void bindStatus(ChatMessage chatMessage,
			BaseChatItemBuilder$ChatItemStatusViewHolder viewHolder) {
		// 状态是否显示
		ViewUtils.setViewVisibility(
				viewHolder.failedView,
				(chatMessage.isSend() && (chatMessage.getStatus() == 2)) ? View.VISIBLE
						: View.GONE);
		ViewUtils
				.setViewVisibility(
						viewHolder.loadingView,
						(chatMessage.isSend() && (chatMessage.getStatus() == 1)) ? View.VISIBLE
								: View.GONE);
		// 设置对应的消息点击回调
		if (chatMessage.isSend()) {
			// Received messages skip this, because their failedView is always hidden.
			viewHolder.failedView.setTag(R.id.chat_item_content, chatMessage);
			viewHolder.failedView.setOnClickListener(statusClickListener);
		}
	}

	protected void bindTimePoint(ChatMessage chatMessage,
			BaseChatItemBuilder$ChatItemViewHolder viewHolder) {
		// The else branch hides the label, so a recycled row does not keep an old time.
		if (chatMessage.isNeedShowTimePoint()) {
			viewHolder.grayView.setText(chatMessage.getDisplayTime());
			ViewUtils.setViewVisibility(viewHolder.grayView, View.VISIBLE);
		} else
			ViewUtils.setViewVisibility(viewHolder.grayView, View.GONE);
	}

	/**
	 * Each side adds its own rules and clears the opposite ones with a zero anchor; otherwise a
	 * row flipped from the other side would keep both. The content keeps avatarSize of space on
	 * the side away from the avatar.
	 */
	private void applyLayoutRules(ChatMessage chatMessage,
			BaseChatItemBuilder$ChatItemViewHolder viewHolder) {
		RelativeLayout.LayoutParams avatarLayoutParams = (RelativeLayout.LayoutParams) viewHolder.avatarView
				.getLayoutParams();
		RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) viewHolder.contentContainer
				.getLayoutParams();
		RelativeLayout.LayoutParams statusLayoutParams = (RelativeLayout.LayoutParams) viewHolder.statusContainer
				.getLayoutParams();

		boolean isSend = chatMessage.isSend();
		if (isSend) {
			// avatar
			avatarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			avatarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
			avatarLayoutParams.leftMargin = avatarMargin;
			avatarLayoutParams.rightMargin = 0;

			// content container
			contentLayoutParams.addRule(RelativeLayout.LEFT_OF,
					viewHolder.avatarView.getId());
			contentLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
			contentLayoutParams.leftMargin = avatarSize;
			contentLayoutParams.rightMargin = 0;

			// status container
			statusLayoutParams.addRule(RelativeLayout.LEFT_OF,
					viewHolder.contentContainerMirror.getId());
			statusLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
			statusLayoutParams.leftMargin = 0;
			statusLayoutParams.rightMargin = statusMargin;
		} else {
			// avatar
			avatarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			avatarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
			avatarLayoutParams.leftMargin = 0;
			avatarLayoutParams.rightMargin = avatarMargin;

			// content container
			contentLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
			contentLayoutParams.addRule(RelativeLayout.RIGHT_OF,
					viewHolder.avatarView.getId());
			contentLayoutParams.leftMargin = 0;
			contentLayoutParams.rightMargin = avatarSize;

			// status container
			statusLayoutParams.addRule(RelativeLayout.LEFT_OF, 0);
			statusLayoutParams.addRule(RelativeLayout.RIGHT_OF,
					viewHolder.contentContainerMirror.getId());
			statusLayoutParams.leftMargin = statusMargin;
			statusLayoutParams.rightMargin = 0;
		}

		// Setting the params again applies the changed rules to a view that is already laid out.
		viewHolder.avatarView.setLayoutParams(avatarLayoutParams);
		viewHolder.contentContainer.setLayoutParams(contentLayoutParams);
		viewHolder.contentContainer
				.setBackgroundResource(isSend ? 2130837527
						: 2130837526);
	}

	/**
	 * The divider shows only when this id is non-null and StringUtils.equals accepts it together with the row's
	 * message id. A null id hides it on every row.
	 */
	public void setUnreadMessageId(String unreadMessageId) {
		this.unreadMessageId = unreadMessageId;
	}
}
