/*
 * Closes the hosting activity, reached through photoView.activity, on any tap on the photo; the
 * tap position is ignored.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class PhotoTapFinishListener implements PhotoViewAttacher.OnPhotoTapListener {
	final ImagesActivity$PhotoImageView photoView;

	PhotoTapFinishListener(ImagesActivity$PhotoImageView photoView) {
		this.photoView = photoView;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		photoView.activity.finish();
	}
}
