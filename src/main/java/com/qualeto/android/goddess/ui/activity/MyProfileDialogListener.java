/*
 * Routes the profile screen's photo source dialog, where item 0 starts the camera flow and item 1
 * the album flow.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class MyProfileDialogListener implements DialogInterface.OnClickListener {
  final MyProfileActivity activity;

  MyProfileDialogListener(MyProfileActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    // Any other index falls through with no action.
    switch (which) {
      case 0:
        activity.clickOnCamera();
        break;
      case 1:
        activity.clickOnAlbum();
        break;
    }
  }
}
