/*
 * Forwards an album tap on the profile screen to the deletable image viewer, passing the whole
 * album list along with the tapped position.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.ui.widget.OnAlbumClickListener;

import java.util.List;

class MyProfileAlbumListener implements OnAlbumClickListener {
  final MyProfileActivity activity;

  MyProfileAlbumListener(MyProfileActivity activity) {
    this.activity = activity;
  }

  @Override public void onAlbumClick(List<Album> albums, int pos) {
    DeletableImagesActivity.start3(activity, albums, pos);
  }
}
