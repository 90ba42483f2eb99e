/*
 * Dialog button handler that asks the app's user service to delete the photo with the album's id,
 * passing the activity along; the button index is not checked.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;

import com.qualeto.android.goddess.model.entity.Album;

class DeleteAlbumConfirmListener implements DialogInterface.OnClickListener {
	final DeletableImagesActivity activity;
	final Album album;

	DeleteAlbumConfirmListener(DeletableImagesActivity activity, Album album) {
		this.activity = activity;
		this.album = album;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.app.getUserService().deletePhoto(activity, album.getId());
	}
}
