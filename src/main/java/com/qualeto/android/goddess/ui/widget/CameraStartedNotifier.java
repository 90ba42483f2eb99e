/*
 * Runnable that CameraPrepareTask posts 800 ms after startPreview, calling the callback's
 * onPreviewStarted.
 */
package com.qualeto.android.goddess.ui.widget;

class CameraStartedNotifier implements Runnable {
  CameraStartedNotifier(CameraPrepareTask task) {
    this.task = task;
  }

  final CameraPrepareTask task;
  public void run() {
    task.view.callback.onPreviewStarted();
  }
}
