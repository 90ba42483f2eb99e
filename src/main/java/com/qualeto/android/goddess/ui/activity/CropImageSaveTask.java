/*
 * Writes the crop view's cropped bitmap as a JPEG file in the app's image directory and returns
 * its path to whoever started the crop activity. call saves the file and deliverResult passes the
 * path to onSaved, which sets RESULT_OK with a "path" extra and finishes. On any error or
 * throwable only a toast is shown and the activity stays open.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.task.BaseTask;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lombok.SneakyThrows;

import org.apache.commons.io.IOUtils;

class CropImageSaveTask extends BaseTask {

    final CropImageActivity activity;

    protected CropImageSaveTask(CropImageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public Object call() {
        return saveCroppedImage();
    }

    @Override
    protected void deliverResult(Object result) {
        onSaved((String) result);
    }

    @SneakyThrows
    public String saveCroppedImage() {
        Bitmap bmp = activity.cropImageView.getCroppedImage();

        File file = new File(FileUtils.getImageDirectory(), System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            // Commons IO's openOutputStream creates missing parent directories before opening the
            // file.
            fos = org.apache.commons.io.FileUtils.openOutputStream(file);
            // JPEG at quality 75; a false return from compress becomes an IOException so a failed
            // write is not returned as a path.
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 75, fos) == false) {
                throw new IOException("Compress image failed.");
            }
        } finally {
            // Runs on success and failure alike, closing the stream and recycling the bitmap, so
            // the cropped bitmap cannot be used after this call.
            IOUtils.closeQuietly(fos);
            bmp.recycle();
        }

        return file.getPath();
    }

    protected void onSaved(String path) {
        Intent data = new Intent();
        data.putExtra("path", path);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }


    @Override
    protected void onError(Exception e) {
        ToastUtils.showToastResIdWithDuration(R.string.error_saving_image, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onThrowable(Throwable throwable) {
        ToastUtils.showToastResIdWithDuration(R.string.error_saving_image, Toast.LENGTH_SHORT);
    }
}
