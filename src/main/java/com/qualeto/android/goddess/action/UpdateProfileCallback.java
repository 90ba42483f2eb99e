/*
 * Handles the result of a single profile field update. On success it parses the returned user and
 * saves it through the gift DAO. It then removes the sent value from disk when that value is a
 * File, and finally posts an EmptyBadge event whether or not the request succeeded.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseUpdateProfile;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.EmptyBadge;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;

import java.io.File;

import org.apache.commons.io.FileUtils;

class UpdateProfileCallback implements ResponseCallback {

    final UserListController hub;
    /**
     * The same object that updateProfile placed in the request; it may be a File.
     */
    final Object value;

    UpdateProfileCallback(UserListController hub, Object value) {
        this.hub = hub;
        this.value = value;
    }

    @Override
    public void onResponse(ApiResponse response) {
        EmptyBadge event = new EmptyBadge(response.getCode(),
            response.getMessage());

        if (response.isSuccess()) {
            try {
                ResponseUpdateProfile result = JsonUtils.fromJson(response
                        .getData().toString(), ResponseUpdateProfile.class);

                hub.model.getGiftDao().saveUser(User.parse(result.getUser()));
            } catch (Exception e) {
                UserListController.LOGGER.error(e.toString(), e);
            }
        }

        // A File value gets FileUtils.deleteQuietly whether or not the update succeeded.
        if (value instanceof File) {
            FileUtils.deleteQuietly((File) value);
        }

        EventBus.post(event);
    }
}
