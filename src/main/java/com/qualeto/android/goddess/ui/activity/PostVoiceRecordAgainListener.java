/*
 * Debounced click handler that forwards the tapped view to clickOnRecordAgain on
 * PostVoiceCallActivity. Rapid repeat taps are ignored, so a single press triggers one call.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostVoiceRecordAgainListener extends DebouncingOnClickListener {
  private final PostVoiceCallActivity$$ViewBinder binder;
  final PostVoiceCallActivity activity;

  PostVoiceRecordAgainListener(PostVoiceCallActivity$$ViewBinder binder,
      PostVoiceCallActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickOnRecordAgain(view);
  }
}
