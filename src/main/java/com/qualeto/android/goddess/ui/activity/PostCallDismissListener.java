/*
 * Cancels the image loading task whenever its loading dialog is dismissed. The field named
 * activity holds that task.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class PostCallDismissListener implements DialogInterface.OnDismissListener {
  final PostCallBitmapTask activity;

  PostCallDismissListener(PostCallBitmapTask activity) {
    this.activity = activity;
  }

  @Override public void onDismiss(DialogInterface dialog) {
    activity.cancel();
  }
}
