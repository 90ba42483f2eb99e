package com.qualeto.android.goddess.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.qualeto.android.goddess.util.ImageUtils;
import com.qualeto.android.goddess.util.ViewUtils;

class BlurAvatarImageListener implements com.c.a.b.f.a_2 {

  final FemaleCallFragment fragment;

  BlurAvatarImageListener(FemaleCallFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only the callback that receives a Bitmap does any work, and the others are deliberately empty.
   */
  @Override
  public void a(String imageUri, View view) {
  }

  @Override
  public void a(String imageUri, View view, com.c.a.b.a.b_2 failReason) {
  }

  @Override
  public void a(String imageUri, View view, Bitmap bitmap) {
    // Only re-blur when the background does not already show this image
    if (fragment.blurAvatarBgView != null
        && !org.apache.commons.lang.StringUtils.equals((String) fragment.blurAvatarBgView.getTag(), imageUri)) {
      // The tag is set before blurring, so it records which uri the background shows.
      fragment.blurAvatarBgView.setTag(imageUri);
      // The bitmap is squashed to a square a quarter of the screen width, e.g. 1080 px gives
      // 270x270, ignoring aspect ratio.
      Bitmap blurBitmap = Bitmap.createScaledBitmap(
          bitmap, ViewUtils.getScreenWidth() / 4, ViewUtils.getScreenWidth() / 4, false);
      blurBitmap = ImageUtils.blurBitmap(blurBitmap, 10, false);
      fragment.blurAvatarBgView.setImageBitmap(blurBitmap);
    }
  }

  @Override
  public void b(String imageUri, View view) {
  }
}
