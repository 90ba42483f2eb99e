/*
 * Runnable that tells the video view's callback the camera has opened; the callback must be set
 * when this runs.
 */
package com.qualeto.android.goddess.ui.widget;

class VideoPreviewStartTask implements Runnable {
  VideoPreviewStartTask(VideoSurfaceView vsv) {
    this.view = vsv;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void run() {
    view.callback.onCameraOpened();
  }

  final VideoSurfaceView view;
}
