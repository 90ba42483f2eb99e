/*
 * Runnable that tells the video view's callback to release, and skips the call when no callback is
 * set.
 */
package com.qualeto.android.goddess.ui.widget;

class SurfaceReleaseTask implements Runnable {
  SurfaceReleaseTask(VideoSurfaceView vsv) {
    this.view = vsv;
  }

  @Override
  public void run() {
    if (view.callback != null) {
      view.callback.onRelease();
    }
  }

  final VideoSurfaceView view;
}
