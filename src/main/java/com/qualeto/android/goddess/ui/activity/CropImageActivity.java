/*
 * Shows the image at a given path in a CropImageView so the user can crop it. An optional crop
 * rectangle size can come in through the extras. Loading runs in a CropImageLoadTask started from
 * onCreate, and saving runs in a CropImageSaveTask started when the user taps choose. The caller
 * gets the outcome under request code 4.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.widget.CropImageView;

public class CropImageActivity extends BaseActivity {

    public static void start(Activity activity, String path) {
        Intent intent = createIntent(activity, path);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Only "path" is put here. Bundle.getInt returns 0 for an absent key, so activities started
     * this way keep the view's own rectangle size.
     */
    private static Intent createIntent(Activity activity, String path) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("path", path);
        return intent;
    }

    CropImageView cropImageView;

    String path;

    private int rectWidth;
    private int rectHeight;

    private CropImageSaveTask cropTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        cropImageView = (CropImageView) findViewById(R.id.image_view);

        Bundle args = getIntent().getExtras();
        path = args.getString("path");
        rectWidth = args.getInt("rectWidth");
        rectHeight = args.getInt("rectHeight");
        // Both sides must be positive. For example, 300x200 is applied, but 300x0 leaves the
        // default rectangle.
        if (rectWidth > 0 && rectHeight > 0) {
            cropImageView.setFloatRecSize(rectWidth, rectHeight);
        }

        // Loading starts once the view and path are set, because the task is handed this activity
        // to read them from.
        CropImageLoadTask cropImageLoadTask = new CropImageLoadTask(this, this);
        cropImageLoadTask.execute();
    }

    public void clickOnCancel(View cancelView) {
        finish();
    }

    public void clickOnChoose(View chooseView) {
        // The save task is made on the first tap and kept in cropTask after that.
        if (cropTask == null) {
            cropTask = new CropImageSaveTask(this, this);
        }
        cropTask.execute();
    }
}
