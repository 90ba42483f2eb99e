/*
 * Handles camera lifecycle callbacks for RecordVideoFragment. It toggles the fragment's progress,
 * camera-switch and permission-description views, sizes the preview surface to the screen, and
 * starts or cancels the fragment's countdown timer, reading the fragment's package-visible fields
 * directly.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.hardware.Camera;
import android.view.View;
import android.widget.FrameLayout;

import com.qualeto.android.goddess.ui.widget.CameraCallback;
import com.qualeto.android.goddess.util.ViewUtils;

class RecordCameraListener implements CameraCallback {
	final RecordVideoFragment fragment;

	RecordCameraListener(RecordVideoFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onCameraOpened() {
        fragment.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreviewSizeChanged(Camera.Size previewSize) {
		int screenWidth = fragment.getResources()
				.getDisplayMetrics().widthPixels;

		FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) fragment.videoSurface
				.getLayoutParams();
		videoParams.width = screenWidth;
		// The preview's width divided by its height sets the surface height, so the size is
		// applied turned a quarter. For example, a 1280x720 preview on a 1080 px screen gives
		// 1080*1280/720 = 1920 px.
		videoParams.height = screenWidth * previewSize.width
				/ previewSize.height;
        // A negative top margin shifts the surface up by half the overflow to centre it in
        // videoLayout. With an 864 px layout, (1920-864)/2 = 528, giving a margin of -528.
        videoParams.topMargin = -Math.abs((videoParams.height - fragment.videoLayout.getLayoutParams().height) / 2);
		fragment.videoSurface.setLayoutParams(videoParams);
    }

    @Override
    public void onCameraFailed() {
        // onPreviewStarted sets these three views to the opposite states.
        ViewUtils.setViewVisibility(fragment.progress,View.GONE);
        ViewUtils.setViewVisibility(fragment.switchCamera, View.GONE);
        ViewUtils.setViewVisibility(fragment.permissionDesc, View.VISIBLE);
    }

    @Override
    public void onPreviewStarted() {
        ViewUtils.setViewVisibility(fragment.progress, View.GONE);
        ViewUtils.setViewVisibility(fragment.switchCamera, View.VISIBLE);
        ViewUtils.setViewVisibility(fragment.permissionDesc, View.GONE);
    }

    @Override
    public void onPause() {
        // The countdown runs only while recording: from onResume (recording started) to the next
        // onPause (stopped) or onRelease (cancelled).
        fragment.getCountDownTimer().cancel();
    }

    @Override
    public void onResume() {
        fragment.getCountDownTimer().start();
    }

    @Override
    public void onRelease() {
        fragment.getCountDownTimer().cancel();
    }
}
