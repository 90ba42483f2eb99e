/*
 * Debounced click handler that starts image picking in PostVoiceCallActivity, the same action as
 * index 4 of the image menu. Quick repeat taps are filtered.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostVoicePickImageListener extends DebouncingOnClickListener {
  private final PostVoiceCallActivity$$ViewBinder binder;
  final PostVoiceCallActivity activity;

  PostVoicePickImageListener(PostVoiceCallActivity$$ViewBinder binder,
      PostVoiceCallActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickOnPickImage();
  }
}
