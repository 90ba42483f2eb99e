/*
 * Updates the activity's page counter on every page selection; the scroll callbacks do nothing.
 */
package com.qualeto.android.goddess.ui.activity;

import android.support.v4.view.ViewPager;

class ImagesPageChangeListener implements ViewPager.OnPageChangeListener {
	final ImagesActivity activity;

	ImagesPageChangeListener(ImagesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The counter is one-based over the album list: selecting position 2 of 10 albums shows
		// "3/10".
		activity.numbersView.setText(String.valueOf(position + 1) + "/" + activity.albums.size());
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
