/*
 * Hosts the image-picking flow shared by activities that let the user take a photo or choose one
 * from the gallery, by handing the camera and album actions to one ImagePicker. The picker is
 * created the first time it is needed and is then kept for the life of the activity. Its capture
 * time is written out in onSaveInstanceState and read back in onCreate, so a capture that began
 * before the activity was recreated can still be matched. Activity results go to the picker first;
 * only successful results it does not take are passed to the two-argument onActivityResult that
 * subclasses override.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.qualeto.android.goddess.model.device.ImagePicker;

public class BaseImageHandlerActivity extends BaseActivity {

    /**
     * Bundle key under which the picker's capture time is saved and restored.
     */
    private static final String EXTRA_CAPTURE_IMAGE_TIME = "captureImageTime";

    protected ImagePicker captureImageHelper;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state exists only when the activity is being recreated. Reading it here creates
        // the picker early, so the restored time is set before any result arrives.
        if (savedInstanceState != null) {
            getCaptureImageHelper().setCaptureTime(savedInstanceState.getLong(EXTRA_CAPTURE_IMAGE_TIME));
        }
    }

    /**
     * Creates the picker lazily on first call and returns the same instance after that, so every
     * caller shares one capture time.
     */
    protected ImagePicker getCaptureImageHelper() {
        if (captureImageHelper == null) {
            captureImageHelper = new ImagePicker(this, new BaseImageHandlerCallback(this));
        }
        return captureImageHelper;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are dropped. A true return from the picker means it has
        // handled the result, so the subclass hook is called only when the picker returns false.
        if (resultCode == Activity.RESULT_OK && !getCaptureImageHelper().onActivityResult(requestCode, resultCode, data)) {
            onActivityResult(requestCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(EXTRA_CAPTURE_IMAGE_TIME, getCaptureImageHelper().getCaptureTime());
    }

    /**
     * Empty hook. CertificationActivity overrides it to open the crop screen with the image path.
     */
    protected void handleImage(String path) {

    }

    /**
     * Empty hook for successful results that the picker did not handle. The three-argument version
     * is final, so subclasses override this overload instead.
     */
    protected void onActivityResult(int requestCode, Intent data) {

    }

    public void clickOnCamera() {
        getCaptureImageHelper().openCamera();
    }

    public void clickOnAlbum() {
        getCaptureImageHelper().openGallery();
    }

    /**
     * The View-taking overloads match the public void method(View) signature that a layout's
     * android:onClick attribute needs. They do the same work as the versions with no arguments.
     */
    public void clickOnCamera(View v) {
        getCaptureImageHelper().openCamera();
    }

    public void clickOnAlbum(View v) {
        getCaptureImageHelper().openGallery();
    }
}
