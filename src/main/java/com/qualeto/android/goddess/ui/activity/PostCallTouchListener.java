/*
 * Makes the content editor's cursor visible on any touch of the view this listener is attached to.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class PostCallTouchListener implements View.OnTouchListener {
  final PostCallActivity activity;

  PostCallTouchListener(PostCallActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    activity.contentEdit.setCursorVisible(true);
    // Returning false lets the touch continue on to the view's normal handling.
    return false;
  }
}
