/*
 * Shows a stack of fan avatars that fade out from the top one at a time and then fade back in in
 * reverse order. setFans rebuilds the stack from the users and schedules a FansCycleRunnable after
 * 2 seconds. cycleAnimation advances one step, with currentIndex and forward keeping the position
 * between steps, and each step's animation gets a FansAnimationListener.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.util.UiThreadUtils;

import java.util.List;

public class GoddessCallEventFansCardView extends FrameLayout {
	private List<AvatarView> avatarViews = Lists.newArrayList();
	private boolean forward = true;
	private int currentIndex = -1;

	public GoddessCallEventFansCardView(Context context) {
		this(context, null);
	}

	public GoddessCallEventFansCardView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GoddessCallEventFansCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setFans(List<User> users) {
		removeAllViews();

		avatarViews.clear();
		currentIndex = -1;

		for (User user : users) {
			AvatarView avatarView = new AvatarView(getContext());
			avatarView.setTag(user);
			avatarView.setImageURI(Uri.parse(user.getAvatar().getUrl()));
			avatarViews.add(avatarView);
		}

		// Adding in reverse puts the first user last, so the FrameLayout draws it on top, and it
		// is the first to fade.
		for (int i = avatarViews.size() - 1; i >= 0; i--) {
			addView(avatarViews.get(i));
		}

		UiThreadUtils.postDelayed(new FansCycleRunnable(this), 2000L);
	}

	// Fades the stacked avatars out one by one, then back in in reverse order
	public void cycleAnimation() {
		if (avatarViews.size() > 1) {
			// Trace with 3 avatars: index 0 fades out, then index 1; at index 2 the direction
			// flips, and 1 then 0 fade back in, leaving currentIndex at -1, which restarts the
			// forward pass. The last avatar is never animated, so it stays visible under the
			// others.
			if (currentIndex == avatarViews.size() - 1) {
				currentIndex--;
				forward = false;
				cycleAnimation();
			} else {
				if (currentIndex == -1) {
					currentIndex = 0;
					forward = true;
				}

				AvatarView fromView = forward ? avatarViews.get(currentIndex++) : avatarViews.get(currentIndex--);
				AlphaAnimation alphaAnimation;
				if (forward) {
					alphaAnimation = new AlphaAnimation(1, 0);
				} else {
					alphaAnimation = new AlphaAnimation(0, 1);
				}
				alphaAnimation.setDuration(1000);
				alphaAnimation.setFillEnabled(true);
				// Fill-after keeps the end alpha, so a faded-out avatar stays transparent until
				// its own fade-in step.
				alphaAnimation.setFillAfter(true);
				fromView.startAnimation(alphaAnimation);
				alphaAnimation.setAnimationListener(new FansAnimationListener(this));
			}
		}
	}
}
