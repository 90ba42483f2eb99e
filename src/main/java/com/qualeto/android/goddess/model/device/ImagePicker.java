/*
 * Obtains an image path for an activity, from the camera or the gallery, and hands it to a
 * PathCallback. openCamera and openGallery start the system activities with request codes 2 and 3.
 * The owning activity must forward its results to onActivityResult, which handles only those codes
 * with RESULT_OK and returns false otherwise. The camera writes into a file in the image directory
 * named after captureTime; getPhotoFile sets that file up lazily and reset clears it. Failures are
 * reported with short toasts, not through the callback.
 */
package com.qualeto.android.goddess.model.device;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.AppInfo;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ToastUtils;

import java.io.File;

public class ImagePicker {
    private Activity activity;
    private PathCallback callback;

    private long captureTime;
    private File photoFile;

    public ImagePicker(Activity activity, PathCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = true;

        if (resultCode == Activity.RESULT_OK) {
            // 2: 拍照, 3: 从相册选取
            if (requestCode == 2) {
                // Camera results carry nothing to read here; success means the EXTRA_OUTPUT file
                // now exists. If this picker was recreated, setCaptureTime has to restore the old
                // time first, otherwise a new timestamp names a file that was never written.
                File file = getPhotoFile();
                if (file.exists()) {
                    //刷新图库
                    Uri uri = Uri.fromFile(file);
                    // The media-scanner broadcast makes the new photo show up in the gallery.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    activity.sendBroadcast(intent);
                    callback.onPathSelected(photoFile.getPath());
                } else {
                    ToastUtils.showToastResIdWithDuration(R.string.capture_failed, Toast.LENGTH_SHORT);
                }
                // Reset on both outcomes so the next capture stamps a fresh file name.
                reset();
            } else if (requestCode == 3) {
                if (data == null) {
                    ToastUtils.showToastResIdWithDuration(R.string.get_picture_failed, Toast.LENGTH_SHORT);
                } else {
                    Uri uri = data.getData();

                    if (uri == null) {
                        ToastUtils.showToastResIdWithDuration(R.string.get_picture_failed, Toast.LENGTH_SHORT);
                    } else {
                        // The media store's DATA column is queried to turn the returned content
                        // Uri into a file system path.
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = null;
                        String path = null;
                        try {
                            cursor = activity.getContentResolver().query(uri,
                                    projection, null, null, null);

                            // An empty cursor or a null column value leaves path null, which sends
                            // control to the file Uri fallback below.
                            if (cursor != null && cursor.moveToFirst()) {
                                path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));

                                if (path != null) {
                                    callback.onPathSelected(path);
                                }
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        // 无法从媒体库取得路径时，尝试直接使用 file 类型的 Uri
                        if (path == null) {
                            if ("file".equals(uri.getScheme())) {
                                callback.onPathSelected(uri.getPath());
                            } else {
                                ToastUtils.showToastResIdWithDuration(R.string.get_picture_failed, Toast.LENGTH_SHORT);
                                reset();
                            }
                        }
                    }
                }
            } else {
                handled = false;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    public File getPhotoFile() {
        // 0 marks an unset time. Once it is stamped, it and photoFile are reused until reset, so
        // openCamera and the result handler agree on one file.
        if (captureTime == 0) {
            captureTime = System.currentTimeMillis();
        }

        if (photoFile == null) {
            photoFile = new File(FileUtils.getImageDirectory(), captureTime + ".jpg");
        }
        return photoFile;
    }

    public void reset() {
        photoFile = null;
        captureTime = 0;
    }

    public void setCaptureTime(long captureTime) {
        this.captureTime = captureTime;
    }

    public long getCaptureTime() {
        return captureTime;
    }

    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Without an app able to take the capture intent, a toast names the missing camera app and
        // nothing is launched.
        if (!AppInfo.isIntentAvailable(activity, cameraIntent)) {
            ToastUtils.showToastWithDuration(activity.getString(R.string.app_to_handle_common, "相机应用"), Toast.LENGTH_SHORT);
        } else {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getPhotoFile()));
            activity.startActivityForResult(cameraIntent, 2);
        }
    }

    public void openGallery() {
        if (!FileUtils.isExternalStorageAvailable()) {
            ToastUtils.showToastResIdWithDuration(R.string.sdcard_not_plugged, Toast.LENGTH_SHORT);
        } else {
            Intent photoIntent = new Intent();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                photoIntent.setAction(Intent.ACTION_GET_CONTENT);
                photoIntent.setType("image/*");
            } else {
                photoIntent.setAction(Intent.ACTION_PICK);
                photoIntent.setType("vnd.android.cursor.dir/image");
            }
            if (!AppInfo.isIntentAvailable(activity, photoIntent)) {
                ToastUtils.showToastWithDuration(activity.getString(R.string.app_to_handle_common, "相册应用"), Toast.LENGTH_SHORT);
            } else {
                activity.startActivityForResult(photoIntent, 3);
            }
        }
    }
}
