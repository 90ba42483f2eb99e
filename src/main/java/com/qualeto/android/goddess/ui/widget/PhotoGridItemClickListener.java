/*
 * Routes grid taps. A tap on the cell just past the album list sends an album-upload invitation
 * for the owner, and a tap on an album goes to the grid's album click listener.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;
import android.widget.AdapterView;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.InvitationType;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

import java.util.List;

class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
  final PhotoGridView grid;
  final AlbumAdapter adapter;
  final List albums;
  final String ownerId;

  PhotoGridItemClickListener(PhotoGridView grid, AlbumAdapter adapter, List albums, String ownerId) {
    this.grid = grid;
    this.adapter = adapter;
    this.albums = albums;
    this.ownerId = ownerId;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (position >= 0 && position < adapter.getCount()) {
      // Position albums.size() only passes the check above when the adapter shows its add cell: 4
      // albums give 5 cells, and position 4 invites. The cast requires the grid's context to be a
      // BaseActivity.
      if (position == albums.size()) {
        AppModelManager.getInstance().getUserService().sendInvitation((BaseActivity) grid.getContext(), ownerId,
            InvitationType.ALBUM_UPLOAD);
      } else {
        if (grid.albumClickListener != null) {
          grid.albumClickListener.onAlbumClick(albums, position);
        }
      }
    }
  }
}
