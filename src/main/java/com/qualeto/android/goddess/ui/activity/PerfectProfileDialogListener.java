/*
 * Routes PerfectProfileActivity's photo source dialog, where item 0 tries the camera and item 1
 * the gallery picker, and other indexes do nothing.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class PerfectProfileDialogListener implements DialogInterface.OnClickListener {
  final PerfectProfileActivity activity;

  PerfectProfileDialogListener(PerfectProfileActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        // Each launch call's boolean result is tested, but a false result takes no further step.
        if (!activity.launchCamera()) {
        }
        break;
      case 1:
        if (!activity.launchGalleryPicker()) {
        }
        break;
    }
  }
}
