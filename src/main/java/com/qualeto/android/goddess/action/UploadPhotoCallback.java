/*
 * Handles the upload of a compressed photo. On success the returned album is parsed, attached to
 * the AlbumNotice and put at the front of the current user's photo list. Both the original and the
 * compressed file are then deleted, and the event is posted.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseUploadPhoto;
import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.event2.AlbumNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;

import java.io.File;

import org.apache.commons.io.FileUtils;

class UploadPhotoCallback implements ResponseCallback {

    final UserListController hub;
    /**
     * Path handed to uploadPhoto, from which ImageUtils built the compressed file.
     */
    final String path;
    /**
     * Compressed file that was actually uploaded.
     */
    final File file;

    UploadPhotoCallback(UserListController hub, String path, File file) {
        this.hub = hub;
        this.path = path;
        this.file = file;
    }

    @Override
    public void onResponse(ApiResponse response) {
        final AlbumNotice event = new AlbumNotice(response.getCode(),
            response.getMessage());

        if (response.isSuccess()) {

            try {
                ResponseUploadPhoto upload = JsonUtils.fromJson(response
                        .getData().toString(), ResponseUploadPhoto.class);

                Album album = Album.parse(upload.getAlbum());
                event.setAlbum(album);
                // Index 0 puts the new photo first; a parse failure skips this step, and the event
                // then carries no album.
                hub.model.getCurrentUser().getDetail().getPhotos()
                    .add(0, album);
            } catch (Exception e) {
                UserListController.LOGGER.error(e.toString(), e);
            }
        }

        // These FileUtils.deleteQuietly calls run on both files for every outcome, success or failure.
        FileUtils.deleteQuietly(new File(path));
        FileUtils.deleteQuietly(file);
        EventBus.post(event);
    }
}
