/*
 * Routes PostVoiceCallActivity's photo source menu. Index 1 starts the camera flow, index 2 the
 * album flow, and any other index does nothing.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.widget.OnIndexClickListener;

class PostVoicePhotoSourceListener implements OnIndexClickListener {
  final PostVoiceCallActivity activity;

  PostVoicePhotoSourceListener(PostVoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(int which) {
    switch (which) {
      case 1:
        activity.clickOnCamera();
        break;
      case 2:
        activity.clickOnAlbum();
        break;
    }
  }
}
