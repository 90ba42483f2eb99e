/*
 * A header above a call's replies that shows its reply container only while the call has a caller
 * and is not yet replied. setCall chooses the description text and the reply button's visibility
 * and label from the current user and the caller. setReplyListener passes the button's click
 * handling to whoever owns this view.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.util.ViewUtils;

public class GoddessCallReplyHeaderView extends FrameLayout {
	@Bind(R.id.reply)
	Button reply;
	@Bind(R.id.reply_container)
	LinearLayout container;
	@Bind(R.id.desc)
	TextView descView;

	public GoddessCallReplyHeaderView(Context context) {
		this(context, null);
	}

	public GoddessCallReplyHeaderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoddessCallReplyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.goddess_call_reply_header_view, this);
		ButterKnife.bind(this);
	}

	public void setReplyListener(View.OnClickListener listener) {
		reply.setOnClickListener(listener);
	}

	public void setCall(GoddessCall call) {
		User caller = call.getCaller();
		// The current user is dereferenced in the visible branch, so it must be non-null whenever
		// a caller is present and the call is unreplied.
		User me = AppModelManager.getInstance().getCurrentUser();
		if (caller != null && !call.isReplied()) {
			ViewUtils.setViewVisibility(container, View.VISIBLE);
			// The first text is used when StringUtils.equals accepts the current user's id and the
			// caller's id. Otherwise the text depends on the current user's gender.
			if (org.apache.commons.lang.StringUtils.equals(me.getId(), caller.getId())) {
				descView.setText("以下是男生的竞争情况-仅你可见");
			} else {
				if (me.isFemale()) {
					descView.setText("仅喜欢该女神的男生才可以回应");
				} else {
					descView.setText("回应后才能查看其他男生的竞争情况");
				}
			}
			// Female current users get no reply button. The label then depends on whether the
			// caller is already liked.
			ViewUtils.setViewVisibility(this.reply, me.isFemale() ? View.GONE : View.VISIBLE);

			this.reply.setText(caller.isLiked() ? "抢回应" : "喜欢并抢回应");
		} else {
			ViewUtils.setViewVisibility(container, View.GONE);
		}
	}
}
