/*
 * Loads the image at the crop activity's path into its crop view while a loading dialog is shown.
 * call decodes the bitmap and deliverResult hands it to onCropped, which puts it in the crop view.
 * A null bitmap or an error ends the activity.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.task.BaseTask;
import com.qualeto.android.goddess.ui.widget.LoadingDialog;
import com.qualeto.android.goddess.util.ImageUtils;
import com.qualeto.android.goddess.util.ToastUtils;

class CropImageLoadTask extends BaseTask {

    private LoadingDialog dialog;

    final CropImageActivity activity;

    protected CropImageLoadTask(CropImageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void showProgress() {
        dialog = new LoadingDialog(context);
        // Dismissing the dialog, by the user or by hideProgress, cancels this task.
        dialog.setOnDismissListener(new CropImageDismissListener(this));
        dialog.show();
    }

    @Override
    public Object call() {
        return cropImage();
    }

    @Override
    protected void deliverResult(Object result) {
        onCropped((Bitmap) result);
    }

    public Bitmap cropImage() {
        // Decodes the file at activity.path, passing the display width in pixels; a null result is
        // handled by onCropped.
        return ImageUtils.decodeBitmap(activity.path, activity.displayMetrics.widthPixels);
    }

    @Override
    protected void onError(Exception e) {
        // An InterruptedException finishes the activity without a toast; any other error shows the
        // load-failure toast first.
        if (!(e instanceof InterruptedException)) {
            ToastUtils.showToastResIdWithDuration(R.string.cant_load_image_please_try_again_later, Toast.LENGTH_SHORT);
        }
        activity.finish();
    }

    protected void onCropped(Bitmap bitmap) {
        if (null == bitmap) {
            ToastUtils.showToastResIdWithDuration(R.string.cant_load_image_please_try_again_later, Toast.LENGTH_SHORT);
            activity.finish();
        } else {
            activity.cropImageView.setBitmap(bitmap);
        }
    }

    @Override
    protected void hideProgress() {
        // dialog is assigned only in showProgress, so this needs that to have run; the isShowing
        // check avoids a second dismiss when the user already closed it.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
