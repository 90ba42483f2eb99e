/*
 * Mirrors image loading progress on the photo view's progress bar, scaling current over total to
 * the bar's maximum.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class PhotoLoadProgressListener implements ImageLoadingProgressListener {
	final ImagesActivity$PhotoImageView photoView;

	PhotoLoadProgressListener(ImagesActivity$PhotoImageView photoView) {
		this.photoView = photoView;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// Multiplying before dividing keeps integer precision: max 100, current 512 and total 2048
		// give 25.
		int progress = photoView.progressBar.getMax() * current / total;
		photoView.progressBar.setProgress(progress);
	}
}
