/*
 * Receives camera and preview lifecycle events; small Runnable tasks in this package call these
 * methods on a video view's callback.
 */
package com.qualeto.android.goddess.ui.widget;

import android.hardware.Camera;

@SuppressWarnings("deprecation")
public interface CameraCallback {
  public void onCameraOpened();

  public void onPreviewSizeChanged(Camera.Size size);

  public void onCameraFailed();

  public void onPreviewStarted();

  public void onResume();

  public void onPause();

  public void onRelease();
}
