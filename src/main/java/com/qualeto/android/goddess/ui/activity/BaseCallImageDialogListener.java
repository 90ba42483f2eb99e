/*
 * Handles a dialog click from the base call image activity by opening the profile screen,
 * whichever dialog button was pressed.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class BaseCallImageDialogListener implements DialogInterface.OnClickListener {
  final BaseCallImageHandlerActivity activity;

  BaseCallImageDialogListener(BaseCallImageHandlerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    MyProfileActivity.launch(activity);
  }
}
