/*
 * Notified with the full album list and the index of the tapped album.
 */
package com.qualeto.android.goddess.ui.widget;

import com.qualeto.android.goddess.model.entity.Album;

import java.util.List;

public interface OnAlbumClickListener {
  public void onAlbumClick(List<Album> albums, int position);
}
