/*
 * Runnable that tells the video view's callback to pause, and skips the call when no callback is
 * set.
 */
package com.qualeto.android.goddess.ui.widget;

class SurfacePauseTask implements Runnable {
  SurfacePauseTask(VideoSurfaceView vsv) {
    this.view = vsv;
  }

  @Override
  public void run() {
    if (view.callback != null) {
      view.callback.onPause();
    }
  }

  final VideoSurfaceView view;
}
