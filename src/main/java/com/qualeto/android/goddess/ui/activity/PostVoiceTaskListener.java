/*
 * Refreshes PostVoiceCallActivity's views at each request stage (start, finish and error), and
 * this callback keeps no state of its own.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.RequestCallback;

class PostVoiceTaskListener implements RequestCallback {
  final PostVoiceCallActivity activity;

  PostVoiceTaskListener(PostVoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart() {
    activity.refreshViews();
  }

  @Override public void onFinish() {
    activity.refreshViews();
  }

  @Override public void onError(Exception exception) {
    activity.refreshViews();
  }
}
