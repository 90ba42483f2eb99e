/*
 * Runnable posted by CameraPrepareTask after a failure, calling the view callback's
 * onCameraFailed.
 */
package com.qualeto.android.goddess.ui.widget;

class CameraFailedNotifier implements Runnable {
  CameraFailedNotifier(CameraPrepareTask task) {
    this.task = task;
  }

  final CameraPrepareTask task;
  public void run() {
    task.view.callback.onCameraFailed();
  }
}
