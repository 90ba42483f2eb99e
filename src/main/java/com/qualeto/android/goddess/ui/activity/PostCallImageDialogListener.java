/*
 * Handles PostCallActivity's image options dialog. Item 0 opens the image viewer on a one-element
 * list holding the current album, and item 1 starts the album flow to pick another image.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

import com.qualeto.android.goddess.model.entity.Album;

import java.util.Arrays;

class PostCallImageDialogListener implements DialogInterface.OnClickListener {
  final PostCallActivity activity;

  PostCallImageDialogListener(PostCallActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    if (which == 0) {
      ImagesActivity.start(activity, Arrays.asList(new Album[] {activity.album}), 0);
    } else if (which == 1) {
      activity.clickOnAlbum();
    }
  }
}
