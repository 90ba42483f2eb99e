/*
 * Drives the photo view's progress bar and reload view from image loading events. The bar shows
 * while loading, and failure or cancellation swaps it for the reload view. A completed load hides
 * both and hands the bitmap to showBitmap.
 */
package com.qualeto.android.goddess.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.qualeto.android.goddess.util.ViewUtils;

class PhotoLoadStateListener implements ImageLoadingListener {
	final ImagesActivity$PhotoImageView photoView;

	PhotoLoadStateListener(ImagesActivity$PhotoImageView photoView) {
		this.photoView = photoView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		ViewUtils.setViewVisibility(photoView.progressBar, View.VISIBLE);
		ViewUtils.setViewVisibility(photoView.reloadView, View.GONE);
	}

	/**
	 * Failure and cancellation leave the same state: the bar hidden and the reload view shown.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		ViewUtils.setViewVisibility(photoView.progressBar, View.GONE);
		ViewUtils.setViewVisibility(photoView.reloadView, View.VISIBLE);
	}

	/**
	 * Both indicators are hidden before the bitmap is handed over.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ViewUtils.setViewVisibility(photoView.progressBar, View.GONE);
		ViewUtils.setViewVisibility(photoView.reloadView, View.GONE);
		photoView.showBitmap(imageUri, view, loadedImage);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		ViewUtils.setViewVisibility(photoView.progressBar, View.GONE);
		ViewUtils.setViewVisibility(photoView.reloadView, View.VISIBLE);
	}
}
