/*
 * A square card showing a call candidate's avatar and status text. Inflating and binding in the
 * constructor makes avatarView and nick usable by every later method. setCandidate stores the
 * candidate and fills the views, and resize scales the card and its avatar to a given width. An
 * avatar tap opens the candidate's user detail screen only when the stored candidate has a user
 * id.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.call.DisplayCallCandidate;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.util.ViewUtils;

public class CandidateCardView extends RelativeLayout {
	@Bind(R.id.avatar)
	AvatarView avatarView;
	@Bind(R.id.nick)
	TextView nick;

	public CandidateCardView(Context context) {
		this(context, null);
	}

	public CandidateCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CandidateCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.candidate_card_view, this);
		ButterKnife.bind(this);

		// Draw a 1dp colored border around the avatar
		com.facebook.drawee.e.d_2 params = avatarView.getHierarchy().c();
		params.a(getResources().getColor(R.color.accent), ViewUtils.dpToPx(1.0F));
		avatarView.getHierarchy().a(params);
	}

	private DisplayCallCandidate candidate;

	public void setCandidate(DisplayCallCandidate candidate) {
		// A null candidate hides the card with GONE and leaves the views as they were; otherwise
		// the card becomes visible before the avatar URL and status are applied.
		ViewUtils.setViewVisibility(this, candidate != null ? View.VISIBLE : View.GONE);
		if (candidate != null) {
			this.candidate = candidate;
			avatarView.setImageURI(Uri.parse(candidate.getAvatar().getUrl()));
			this.nick.setText(candidate.getStatus());
		}
	}

	public void resize(int width, int textFontSize) {
		nick.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize);

		// This cast resolves to RelativeLayout.LayoutParams, so the card's parent must supply that
		// type.
		LayoutParams layoutParams = (LayoutParams) getLayoutParams();

		// getWidth and getHeight report the last layout pass, so they reflect the old font size
		// and are 0 before the first layout. Example: nick width 80 and width 120 give a 120
		// square; with nick height 20 and 2dp as 4px, the avatar side is 120 - 20 - 4 = 96.
		layoutParams.width = Math.max(nick.getWidth(), width);
		layoutParams.height = layoutParams.width;

		LayoutParams avatarLayoutParams = (LayoutParams) avatarView.getLayoutParams();
		avatarLayoutParams.width = layoutParams.width - nick.getHeight() - ViewUtils.dpToPx(2.0F);
		avatarLayoutParams.height = avatarLayoutParams.width;
		avatarView.setLayoutParams(avatarLayoutParams);

		setLayoutParams(layoutParams);
	}

	@OnClick(R.id.avatar)
	void clickOnAvatar(View view) {
		if (candidate != null && candidate.getUserId() != null) {
			UserDetailActivity.start(getContext(), candidate.getUserId());
		}
	}

	public DisplayCallCandidate getDisplayCallCandidate() {
		return candidate;
	}
}
