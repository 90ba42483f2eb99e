/*
 * Bridges a PathCallback to BaseImageHandlerActivity, so that a path chosen elsewhere reaches
 * handleImage.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.device.PathCallback;

class BaseImageHandlerCallback implements PathCallback {
    final BaseImageHandlerActivity activity;

    BaseImageHandlerCallback(final BaseImageHandlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathSelected(final String path) {
        // No null or empty check happens here; the path passes through unchanged.
        activity.handleImage(path);
    }
}
