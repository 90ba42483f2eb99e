/*
 * Feeds a grid of square album thumbnails. setAlbums replaces the list and can add one trailing
 * cell. getCount and getAlbum size and index that list, and getView fills reused PhotoView cells
 * with either an album's small image URI or an add-icon background.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.entity.Image;

import java.util.ArrayList;
import java.util.List;

// remember to call setAlbums method to update the album list
class AlbumAdapter extends BaseAdapter {

  public Object getItem(int position) {
    return getAlbum(position);
  }

  public AlbumAdapter(Context ctx, int dimension) {
    context = ctx;
    albums = new ArrayList<Album>();
    itemLayoutParams = new AbsListView.LayoutParams(dimension, dimension);
  }

  /**
   * Clears the list and then copies the given one, so later changes to the caller's list only
   * appear after the next call; fillWithEmpty adds the extra trailing cell.
   */
  public void setAlbums(List<Album> albumlist, boolean fillWithEmpty) {
    albums.clear();
    albums.addAll(albumlist);
    this.showAddItem = fillWithEmpty;
    notifyDataSetChanged();
  }

  public int getCount() {
    return albums.size() + (showAddItem ? 1 : 0);
  }

  public Album getAlbum(int index) {
    // Returns null for the trailing add cell: with 3 albums and the add cell on, index 3 gives
    // null.
    return index < albums.size() ? albums.get(index) : null;
  }

  public long getItemId(int index) {
    return index;
  }

  public View getView(int position, View convertView, ViewGroup arg2) {
    View v = convertView;

    if (convertView == null) {
      v = new PhotoView(context);
      v.setLayoutParams(itemLayoutParams);
    }
    // A reused cell may still carry the add icon or an old image, so each branch clears the other
    // branch's drawable.
    if (position < albums.size()) {
      Image image = getAlbum(position).getSmallImage();
      ((PhotoView) v).setBackgroundResource(0);
      ((PhotoView) v).setImageURI(Uri.parse(image.getUrl()));
    } else {
      ((PhotoView) v).setImageURI(null);
      ((PhotoView) v).setBackgroundResource(R.drawable.icon_add_topic);
    }
    return v;
  }

  private AbsListView.LayoutParams itemLayoutParams;
  private List<Album> albums;
  private boolean showAddItem;
  private Context context;
}
