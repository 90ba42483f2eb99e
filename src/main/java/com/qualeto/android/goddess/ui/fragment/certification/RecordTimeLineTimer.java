/*
 * Countdown for recording: each tick widens recordTimeLine in step with elapsed time, and onFinish
 * stops recording and hides the bar. The layout params and screen width are read once, in the
 * constructor.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

class RecordTimeLineTimer extends CountDownTimer {
    final RecordVideoFragment fragment;
    LinearLayout.LayoutParams timelineParams;
	int screenWidth;

	RecordTimeLineTimer(RecordVideoFragment fragment, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.fragment = fragment;
		timelineParams = (LinearLayout.LayoutParams) this.fragment.recordTimeLine
				.getLayoutParams();
		screenWidth = this.fragment.getResources().getDisplayMetrics().widthPixels;
	}

    @Override
    public void onTick(long millisUntilFinished) {
        // the time line grows across the screen width over 10 seconds
        timelineParams.width = (int) (((10000L - millisUntilFinished)
				* screenWidth / 10000L));
		// At 4000 ms left on a 1080 px screen, the width is 6000*1080/10000 = 648 px. The null
		// check skips the update if recordTimeLine has been cleared.
		if (fragment.recordTimeLine != null) {
			fragment.recordTimeLine.setLayoutParams(timelineParams);
		}
    }

    @Override
    public void onFinish() {
        fragment.stopRecording();
		fragment.recordTimeLine
				.setVisibility(View.INVISIBLE);
    }
}
