package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostCallBgImageListener extends DebouncingOnClickListener {
  private final PostCallActivity$$ViewBinder binder;
  final PostCallActivity activity;

  PostCallBgImageListener(PostCallActivity$$ViewBinder binder, PostCallActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Debounced tap on the background image, forwarded to the activity's handler without the view.
   */
  @Override public void doClick(View view) {
    activity.clickOnBgImage();
  }
}
