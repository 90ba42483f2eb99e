/*
 * Fills PostCallActivity's content editor with the chosen string, replacing the whole text rather
 * than inserting at the cursor.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.OnStringSelectedListener;

class PostCallTextListener implements OnStringSelectedListener {
  final PostCallActivity activity;

  PostCallTextListener(PostCallActivity activity) {
    this.activity = activity;
  }

  @Override public void onSelected(String text) {
    activity.contentEdit.setText(text);
  }
}
