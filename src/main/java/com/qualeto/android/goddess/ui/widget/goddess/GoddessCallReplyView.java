/*
 * Renders a single reply to a call. setReply stores the reply and fills the avatar, nick, earnest
 * money badge, floor number and reason, date line, linkified content and accept button from it.
 * Avatar taps open the replier's profile under the rule in clickOnAvatar's comment. Accept taps
 * are forwarded to the listener given to setOnAcceptClickListener.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.content.Context;
import android.net.Uri;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.call.GoddessCallReply;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.ui.widget.LinkifiedTextBuilder;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ResourceUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.Date;

public class GoddessCallReplyView extends FrameLayout {
	@Bind(R.id.avatar)
	AvatarView avatar;
	@Bind(R.id.nick)
	TextView nick;
	@Bind(R.id.desc)
	TextView desc;
	@Bind(R.id.floor_container_view)
	TextView floorView;
	@Bind(R.id.earnest_money)
	TextView earnestMoneyView;
	@Bind(R.id.floor_reason)
	TextView floorReasonView;
	@Bind(R.id.content)
	TextView content;
	@Bind(R.id.accept)
	TextView accept;

	/**
	 * Set by setReply and read by clickOnAvatar; it stays null until the first setReply.
	 */
	private GoddessCallReply reply;
	private View.OnClickListener acceptListener;

	public GoddessCallReplyView(Context context) {
		this(context, null);
	}

	public GoddessCallReplyView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoddessCallReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.goddess_call_reply_view, this);
		ButterKnife.bind(this);
	}

	/**
	 * Female users can open any replier's profile. Others can open it only when StringUtils.equals
	 * accepts the replier id and their own id. Taps before setReply do nothing.
	 */
	@OnClick(R.id.avatar)
	public void clickOnAvatar(View view) {

		if (AppModelManager.getInstance().getCurrentUser().isFemale() && reply != null) {
			UserDetailActivity.start(getContext(), reply.getReplier().getId());
		} else if (reply != null && org.apache.commons.lang.StringUtils.equals(reply.getReplier().getId(), AppModelManager.getInstance().getCurrentUser().getId())) {
			UserDetailActivity.start(getContext(), reply.getReplier().getId());
		}
	}

	@OnClick(R.id.accept)
	public void clickOnAccept(View view) {
		// With no listener set, taps are dropped. The view passed on is the accept view; setReply
		// sets its tag to the reply whenever the accepted state is known.
		if (acceptListener != null) {
			acceptListener.onClick(view);
		}
	}

	public void setOnAcceptClickListener(View.OnClickListener listener) {
		this.acceptListener = listener;
	}

	/**
	 * The reply, its replier and the replier's avatar must all be non-null, because each is
	 * dereferenced without a check.
	 */
	public void setReply(GoddessCallReply reply) {
		this.reply = reply;

		this.avatar.setImageURI(Uri.parse(reply.getReplier().getAvatar().getUrl()));

		this.nick.setText(reply.getReplier().getNick());

		// INVISIBLE keeps the badge's space in the layout when the amount is 0 or less. The text
		// is still set, so an amount of 0 yields 0 followed by the suffix.
		ViewUtils.setViewVisibility(this.earnestMoneyView, reply.getEarnestMoneyAmount() > 0 ? VISIBLE : INVISIBLE);
		this.earnestMoneyView.setText(reply.getEarnestMoneyAmount() + "诚意金");

		// Fastest wins over richest: a reply that is both gets the fastest color and the fastest
		// label. A reply that is neither keeps the default floor color and an empty reason.
		int floorColor = ResourceUtils.getColor2(R.color.floor);
		if (reply.isFastest()) {
			floorColor = ResourceUtils.getColor2(R.color.floor_fastest);
		} else if (reply.isRichest()) {
			floorColor = ResourceUtils.getColor2(R.color.floor_richest);
		}

		floorReasonView.setTextColor(floorColor);

		floorView.setTextColor(floorColor);

		if (reply.isFastest()) {
			floorReasonView.setText("最快");
		} else if (reply.isRichest()) {
			floorReasonView.setText("最富");
		} else {
			floorReasonView.setText("");
		}

		floorView.setText(String.valueOf(reply.getFloor()));
		StringBuilder descBuilder = new StringBuilder();
		descBuilder.append(DateFormatter.format(new Date(reply.getCreationTime())));
		// A null history count leaves only the formatted creation time; otherwise a bullet and the
		// count text follow it.
		if (reply.getHistoryReplyCount() != null) {
			descBuilder.append(" • ");
			descBuilder.append("历史回应" + reply.getHistoryReplyCount() + "次");
		}
		this.desc.setText(descBuilder);
		// Visibility follows StringUtils.isBlank on the content. The text is set either way.
		ViewUtils.setViewVisibility(this.content, org.apache.commons.lang.StringUtils.isBlank(reply.getContent()) ? GONE : VISIBLE);
		this.content.setText(new LinkifiedTextBuilder(reply.getContent(), Linkify.WEB_URLS));
		// getAccepted has three states: null hides the button, false shows it enabled with one
		// label, and true shows it disabled with the other.
		ViewUtils.setViewVisibility(this.accept, reply.getAccepted() != null ? VISIBLE : GONE);
		if (reply.getAccepted() != null) {
			this.accept.setText(reply.getAccepted() ? "已接受" : "接受对话");
			this.accept.setEnabled(!reply.getAccepted());
			this.accept.setTag(reply);
		}
	}
}
