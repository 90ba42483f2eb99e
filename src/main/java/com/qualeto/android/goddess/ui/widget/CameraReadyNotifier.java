/*
 * Runnable posted by CameraPrepareTask after prepareCamera succeeds, passing the view's
 * previewSize to onPreviewSizeChanged.
 */
package com.qualeto.android.goddess.ui.widget;

class CameraReadyNotifier implements Runnable {
  CameraReadyNotifier(CameraPrepareTask task) {
    this.task = task;
  }

  final CameraPrepareTask task;

  public void run() {
    task.view.callback.onPreviewSizeChanged(task.view.previewSize);
  }
}
