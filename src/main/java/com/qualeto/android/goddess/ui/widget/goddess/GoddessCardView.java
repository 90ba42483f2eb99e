/*
 * A card summarizing a user with avatar, gender icon, verification badge and last active time. The
 * constructor inflates and binds the layout. setUser then fills the views from the given user and
 * makes the whole card clickable through a GoddessCardClickListener built from this card and that
 * user.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.Date;

public class GoddessCardView extends RelativeLayout {
	@Bind(R.id.avatar)
	SimpleDraweeView avatarView;
	@Bind(R.id.active_time)
	TextView activeTimeView;
	@Bind(R.id.verification)
	ImageView verificationView;
	@Bind(R.id.gender)
	ImageView genderView;

	private User user;

	public GoddessCardView(Context context) {
		this(context, null);
	}

	public GoddessCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoddessCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflate(context, R.layout.goddess_card_view, this);
		ButterKnife.bind(this);

		this.user = AppModelManager.getInstance().getCurrentUser();
	}

	public void setUser(User user) {
		ViewUtils.setViewVisibility(this, user != null ? VISIBLE : GONE);
		if (user != null) {
			// For a non-null user, getDetail() must return non-null, because it is dereferenced
			// without a check.
			Gender gender = user.getDetail().getGender();
			if (gender != null) {
				ViewUtils.setViewVisibility(this.genderView, VISIBLE);
				this.genderView.setBackgroundResource(gender == Gender.FEMALE ? R.drawable.ic_gender_female : R.drawable.ic_gender_male);
			} else {
				// INVISIBLE rather than GONE keeps the icon's space when the gender is unknown.
				ViewUtils.setViewVisibility(this.genderView, INVISIBLE);
			}
			this.verificationView.setVisibility(user.isVerified() ? VISIBLE : GONE);
			this.avatarView.setImageURI(Uri.parse(user.getAvatar().getUrl()));
			this.activeTimeView.setText(DateFormatter.format(new Date(user.getLastActiveTime())));

			// Each call replaces the card's click listener, so the listener always holds the most
			// recently set user.
			this.setOnClickListener(new GoddessCardClickListener(this, user));
		}
	}
}
