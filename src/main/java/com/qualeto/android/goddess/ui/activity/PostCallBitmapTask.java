/*
 * Decodes the image picked for PostCallActivity, writes a JPEG copy to the image cache and returns
 * the bitmap so it can be shown as the post background. startLoad stores the source path and calls
 * execute, call runs compressImage, and deliverResult hands the bitmap to showBitmap. As a side
 * effect, compressImage also sets the activity's imagePath and album.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;

import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.android.goddess.task.BaseTask;
import com.qualeto.android.goddess.ui.widget.LoadingDialog;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ImageUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class PostCallBitmapTask extends BaseTask<Bitmap> {
  private String imagePath;
  private LoadingDialog progressDialog;
  final PostCallActivity activity;

  @Override protected void deliverResult(Bitmap result) {
    showBitmap(result);
  }

  @Override public Bitmap call() throws IOException {
    return compressImage();
  }

  protected PostCallBitmapTask(PostCallActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }

  @Override protected void showProgress() {
    if (progressDialog == null) {
      progressDialog = new LoadingDialog(context);
      // The dialog is created once and reused on later loads, and dismissing it cancels this task.
      progressDialog.setOnDismissListener(new PostCallDismissListener(this));
    }
    progressDialog.show();
  }

  public Bitmap compressImage() throws IOException {
    // A null bitmap skips the cache write and the Album update, and showBitmap then shows the
    // failure toast.
    Bitmap bitmap = ImageUtils.decodeBitmap(imagePath, activity.displayMetrics.widthPixels);
    if (bitmap != null) {
      // The file name is the current time in milliseconds plus .jpg, so each load writes a new
      // cache file.
      File file = new File(FileUtils.getImageCacheDir(), System.currentTimeMillis() + ".jpg");
      activity.imagePath = file.getPath();
      boolean ok = false;
      FileOutputStream stream = null;
      try {
        stream = com.qualeto.android.goddess.util.FileUtils.openOutputStream(file);
        // The image is compressed at JPEG quality 75 of 100. A false return is raised as an
        // IOException, and the finally block closes the stream on both paths.
        ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        if (!ok) throw new IOException("Compress image failed.");
      } finally {
        IOUtils.closeQuietly(stream);
      }
      // The Album keeps the source file as the original image and the cached copy as the display
      // image, and both use the decoded bitmap's dimensions.
      Image originalImage = new Image("file://" + imagePath, bitmap.getHeight(), bitmap.getWidth());
      Image image =
          new Image("file://" + activity.imagePath, bitmap.getHeight(), bitmap.getWidth());
      activity.album = new Album(imagePath, originalImage, image);
    }
    return bitmap;
  }

  protected void showBitmap(Bitmap bitmap) {
    if (bitmap == null) {
      ToastUtils.showToastResIdWithDuration(2131165481, 0);
    } else {
      activity.showBackgroundImage(bitmap);
    }
  }

  @Override protected void onError(Exception exception) {
    ToastUtils.showToastResIdWithDuration(2131165481, 0);
  }

  public void startLoad(String imagePath) {
    this.imagePath = imagePath;
    execute();
  }

  /**
   * Dismissing only when showing; a dismiss also fires the cancel listener set in showProgress.
   */
  @Override protected void hideProgress() {
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override public boolean cancel() {
    return super.cancel();
  }
}
