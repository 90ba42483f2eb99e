/*
 * Shows a full-screen dialog whose grid of call options slides up from below the screen while a
 * title image fades in, and slides back down before dismissing. The constructor inflates and binds
 * the layout, then registers LayoutAdjustListener, which after the first layout positions the
 * title and calls prepareAnimations; until then both animators are null. Quit, back and touches
 * the base Dialog leaves unhandled all go through hideWithAnimation, while choosing an option
 * notifies CallDialogListener and dismisses directly.
 */
package com.qualeto.android.goddess.ui.widget.call;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

public class CallDialog extends Dialog {
	@Bind(R.id.call_items)
	GridLayout callItems;
	@Bind(R.id.quit)
	TextView quit;
	@Bind(R.id.line)
	View line;
	@Bind(R.id.title)
	ImageView title;

	/**
	 * Package-visible so LayoutAdjustListener can start it when the dialog is already showing once
	 * layout completes.
	 */
	AnimatorSet showAnimator;
	private AnimatorSet dismissAnimator;

	private CallDialogListener listener;

	public CallDialog(Context context, CallDialogListener listener) {
		super(context, R.style.MM_DialogNoTitle_DimBehind);
		initView();
		this.listener = listener;
	}

	private void initView() {
		View view = getLayoutInflater().inflate(R.layout.call_dialog, null);

		setContentView(view);
		ButterKnife.bind(this);

		ViewUtils.setViewVisibility(callItems, View.VISIBLE);

		// animations need the laid-out positions, so they are built once layout is done
		getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAdjustListener(this));

	}

	final void prepareAnimations() {

		showAnimator = new AnimatorSet();

		// Target y puts the grid's bottom on the line view's top; e.g. line at y=1500 and grid
		// 400px tall give endY=1100.
		float endY = line.getY() - callItems.getHeight();

		// Starts at the display height, just below the screen's bottom edge.
		final ObjectAnimator slideUp = ObjectAnimator.ofFloat(callItems, "y", ViewUtils.getDisplayMetrics2().heightPixels, endY);
		slideUp.setDuration(500);
		slideUp.setInterpolator(new OvershootInterpolator());

		final Animator fadeInTitle = AnimatorInflater.loadAnimator(getContext(), android.R.animator.fade_in);
		fadeInTitle.setTarget(title);
		showAnimator.playTogether(fadeInTitle);

		showAnimator.playTogether(slideUp);

		showAnimator.addListener(new ShowAnimationListener(this));

		dismissAnimator = new AnimatorSet();
		ObjectAnimator slideDown = ObjectAnimator.ofFloat(callItems, "y", endY, ViewUtils.getDisplayMetrics2().heightPixels);
		slideDown.setDuration(300);
		dismissAnimator.playTogether(slideDown);
		final Animator fadeOutTitle = AnimatorInflater.loadAnimator(getContext(), android.R.animator.fade_out);
		fadeOutTitle.setTarget(title);
		dismissAnimator.playTogether(fadeOutTitle);

		slideDown.setInterpolator(new AccelerateInterpolator());
		dismissAnimator.addListener(new HideAnimationListener(this));

	}

	@OnClick({ R.id.camera, R.id.position, R.id.album, R.id.voice })
	public void onCallItemClick(View v) {
		switch (v.getId()) {
		case R.id.camera:
			listener.clickOnCamera();
			break;
		case R.id.position:
			listener.clickOnVoice();
			break;
		case R.id.album:
			listener.clickOnAlbum();
			break;
		case R.id.voice:
			listener.clickOnVideo();
			break;
		}
		// Closes at once, without playing dismissAnimator.
		dismiss();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches the base Dialog does not handle close the dialog and are reported as consumed.
		if (!super.onTouchEvent(event)) {
			hideWithAnimation();
			return true;
		} else {
			return false;
		}
	}

	@OnClick(R.id.quit)
	public void clickOnQuit() {
		hideWithAnimation();
	}

	@Override
	public void onBackPressed() {
		hideWithAnimation();
	}

	private void hideWithAnimation() {
		// Before the first layout pass no animator exists, so close without animation.
		if (dismissAnimator == null) {
			dismiss();
		} else if (!dismissAnimator.isRunning()) {
			dismissAnimator.start();
		}
	}

	@Override
	public void show() {
		super.show();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(params);
		// Null until the first layout; LayoutAdjustListener then starts it if the dialog is
		// showing.
		if (showAnimator != null && !showAnimator.isRunning()) {
			showAnimator.start();
		}
	}
}
