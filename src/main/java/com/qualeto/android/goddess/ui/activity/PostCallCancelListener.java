/*
 * Dialog handler that closes PostCallActivity whichever button is pressed, because the button
 * index is never examined.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class PostCallCancelListener implements DialogInterface.OnClickListener {
  final PostCallActivity activity;

  PostCallCancelListener(PostCallActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
