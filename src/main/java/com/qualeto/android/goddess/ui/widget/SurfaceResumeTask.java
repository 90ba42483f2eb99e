/*
 * Runnable that tells the video view's callback to resume, and skips the call when no callback is
 * set.
 */
package com.qualeto.android.goddess.ui.widget;

class SurfaceResumeTask implements Runnable {
  SurfaceResumeTask(VideoSurfaceView vsv) {
    this.view = vsv;
  }

  @Override
  public void run() {
    if (view.callback != null) {
      view.callback.onResume();
    }
  }

  final VideoSurfaceView view;
}
