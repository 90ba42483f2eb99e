/*
 * Cancels the crop-image load task when its loading dialog is dismissed, whether by the user or by
 * the task's own hideProgress.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

class CropImageDismissListener implements DialogInterface.OnDismissListener {

    final CropImageLoadTask task;

    CropImageDismissListener(CropImageLoadTask task) {
        this.task = task;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        task.cancel();
    }
}
