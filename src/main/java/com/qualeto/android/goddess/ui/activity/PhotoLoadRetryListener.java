/*
 * Image loading listener that calls loadBigImage on the photo view once a load ends, whether it
 * failed, completed or was cancelled.
 */
package com.qualeto.android.goddess.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class PhotoLoadRetryListener implements ImageLoadingListener {
	final ImagesActivity$PhotoImageView photoView;

	PhotoLoadRetryListener(ImagesActivity$PhotoImageView photoView) {
		this.photoView = photoView;
	}

	/**
	 * Nothing happens when loading starts; only the end of a load triggers the next step.
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		photoView.loadBigImage();
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		photoView.loadBigImage();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		photoView.loadBigImage();
	}
}
