/*
 * Handles the response to a photo deletion. On success it removes the photo with the deleted id
 * from the current user's in-memory photo list. It posts an ActionResponse with the server code
 * and message whether or not the request succeeded.
 */
package com.qualeto.android.goddess.action;

import android.text.TextUtils;

import com.qualeto.android.goddess.model.entity.Album;
import com.qualeto.android.goddess.model.event2.ActionResponse;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;

import java.util.Iterator;

class DeletePhotoCallback implements ResponseCallback {

    final UserListController hub;
    final String photoId;

    DeletePhotoCallback(UserListController hub, String photoId) {
        this.hub = hub;
        this.photoId = photoId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        ActionResponse event = new ActionResponse(response.getCode(),
            response.getMessage());

        if (response.isSuccess()) {
            Iterator<Album> iterator = hub.model.getCurrentUser().getDetail()
                .getPhotos().iterator();
            while (iterator.hasNext()) {
                Album photo = iterator.next();
                // TextUtils.equals treats two nulls as equal. Removal goes through the iterator so
                // the list is not changed behind the loop, and the break stops after the first
                // match, leaving any later photo with the same id.
                if (TextUtils.equals(photo.getId(), photoId)) {
                    iterator.remove();
                    break;
                }
            }
        }

        EventBus.post(event);
    }
}
