/*
 * Feeds a ViewPager one ImagesActivity$PhotoImageView page per album. Each page view is also the
 * key object returned from instantiateItem, so isViewFromObject compares by identity and
 * destroyItem casts the key back to a View to remove it.
 */
package com.qualeto.android.goddess.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.qualeto.android.goddess.model.entity.Album;

import java.util.List;

class AlbumPagerAdapter extends PagerAdapter {

	private List<Album> albums;

	public AlbumPagerAdapter(List<Album> albums) {
		this.albums = albums;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImagesActivity$PhotoImageView view = null;
		view = new ImagesActivity$PhotoImageView(container.getContext());
		container.addView(view);
		// The view is added to the container before the album at this position is bound to it.
		view.bindAlbum(albums.get(position));
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
