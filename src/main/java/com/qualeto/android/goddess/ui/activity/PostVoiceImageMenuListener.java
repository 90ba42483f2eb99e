/*
 * Acts on PostVoiceCallActivity's image menu by index: 3 views the current image, 4 picks a
 * replacement, and 5 deletes it. Any other index is ignored.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.model.entity.Size;
import com.qualeto.android.goddess.ui.widget.OnIndexClickListener;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ImageUtils;

import java.io.File;
import java.util.Arrays;

class PostVoiceImageMenuListener implements OnIndexClickListener {
  final PostVoiceCallActivity activity;

  PostVoiceImageMenuListener(PostVoiceCallActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(int which) {
    switch (which) {
      case 3:
        // The viewer takes an Album, so one is built here that uses the same local file as both
        // the original and the display image, sized from that file.
        Size size = ImageUtils.getImageSize(activity.imagePath);
        Image originalImage = new Image("file://" + activity.imagePath, size.getHeight(), size.getWidth());
        Image image = new Image("file://" + activity.imagePath, size.getHeight(), size.getWidth());
        Album album = new Album(activity.imagePath, originalImage, image);
        ImagesActivity.start(activity, Arrays.asList(new Album[] {album}), 0);
        break;
      case 4:
        activity.clickOnPickImage();
        break;
      case 5:
        // The file is deleted and the path is cleared before refreshViews, so the redrawn screen
        // no longer shows an image.
        FileUtils.delete(new File(activity.imagePath));
        activity.imagePath = null;
        activity.refreshViews();
        break;
    }
  }
}
