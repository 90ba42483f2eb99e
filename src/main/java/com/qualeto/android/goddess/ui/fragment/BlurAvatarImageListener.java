/*
 * Listens for image loads and, when one finishes, draws a shrunken and blurred copy of the bitmap
 * into the fragment's blurAvatarBgView. The start, failure and cancel callbacks do nothing.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.qualeto.android.goddess.util.ImageUtils;
import com.qualeto.android.goddess.util.ViewUtils;

class BlurAvatarImageListener implements ImageLoadingListener {

  final FemaleCallFragment fragment;

  BlurAvatarImageListener(FemaleCallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadingStarted(String imageUri, View view) {
  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
    // Only re-blur when the background does not already show this image
    if (fragment.blurAvatarBgView != null
        && !org.apache.commons.lang.StringUtils.equals((String) fragment.blurAvatarBgView.getTag(), imageUri)) {
      // The view's tag records the URI it now shows, so a later completion for the same URI skips
      // the scaling and blur work.
      fragment.blurAvatarBgView.setTag(imageUri);
      // Scales to a square a quarter of the screen width on each side, with filtering off,
      // whatever the source aspect ratio. For example, a 1080-pixel-wide screen gives 270x270.
      Bitmap blurBitmap = Bitmap.createScaledBitmap(
          bitmap, ViewUtils.getScreenWidth() / 4, ViewUtils.getScreenWidth() / 4, false);
      // Blurring the small copy rather than the full bitmap keeps the work proportional to the
      // reduced size.
      blurBitmap = ImageUtils.blurBitmap(blurBitmap, 10, false);
      fragment.blurAvatarBgView.setImageBitmap(blurBitmap);
    }
  }

  @Override
  public void onLoadingCancelled(String imageUri, View view) {
  }
}
