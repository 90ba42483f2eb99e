package com.qualeto.android.goddess.ui.widget;

import java.io.IOException;

// prepares the camera and starts its preview; state: 1 starting, 0 started, -1 failed
class CameraPrepareTask implements Runnable {
  final VideoSurfaceView view;

  CameraPrepareTask(VideoSurfaceView vsv) {
    view = vsv;
  }

  @SuppressWarnings("deprecation")
  @Override
  public void run() {
    view.state = 1;
    try {
      view.prepareCamera();
      if (view.callback != null) {
        // The preview size is posted to the view's thread before the preview starts.
        view.post(new CameraReadyNotifier(this));
      }
      view.state = 0;
      view.camera.startPreview();
      if (view.callback != null)
        view.postDelayed(new CameraStartedNotifier(this), 800);
    } catch (IOException exception) {
      VideoSurfaceView.log.error("prepareCamera error", exception);
      view.state = -1;
    } catch (NullPointerException ex) {
      VideoSurfaceView.log.error("fetch camera error:", ex);
      view.state = -1;
    } catch (Exception e) {
      VideoSurfaceView.log.error("camera error:", e);
      view.state = -1;
    }
    // Every caught failure ends here with state -1, and when a callback is set onCameraFailed is
    // posted to the view's thread.
    if (view.state == -1 && view.callback != null) {
      view.post(new CameraFailedNotifier(this));
    }
  }

}
