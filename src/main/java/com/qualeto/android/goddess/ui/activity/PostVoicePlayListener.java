/*
 * Debounced click handler that forwards the tapped view to PostVoiceCallActivity.clickOnPlay. Taps
 * that arrive during the base class's debounce window are ignored.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostVoicePlayListener extends DebouncingOnClickListener {
  private final PostVoiceCallActivity$$ViewBinder binder;
  final PostVoiceCallActivity activity;

  PostVoicePlayListener(PostVoiceCallActivity$$ViewBinder binder,
      PostVoiceCallActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickOnPlay(view);
  }
}
