/*
 * Countdown timer that asks PostVoiceCallActivity to update its progress on every tick and once
 * more when it finishes, so the final value is shown.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.device.CountdownTimer;

class PostVoiceTimerTask extends CountdownTimer {
  final PostVoiceCallActivity activity;

  PostVoiceTimerTask(PostVoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override protected void onTick(long millisUntilFinished) {
    activity.updateProgress();
  }

  @Override protected void onFinish() {
    activity.updateProgress();
  }
}
