/*
 * Forwards a click, with its view, to ImagesActivity$PhotoImageView.clickOnContainerView; the
 * DebouncingOnClickListener base class filters repeated clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContainerViewClickListener extends DebouncingOnClickListener {
	final ImagesActivity$PhotoImageView$$ViewBinder viewBinder;
	final ImagesActivity$PhotoImageView photoView;

	ContainerViewClickListener(ImagesActivity$PhotoImageView$$ViewBinder viewBinder, ImagesActivity$PhotoImageView photoView) {
		this.viewBinder = viewBinder;
		this.photoView = photoView;
	}

	@Override
	public void doClick(View view) {
		photoView.clickOnContainerView(view);
	}
}
