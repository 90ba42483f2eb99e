/*
 * Handles the response to unliking a user and posts a TaggedMute tagged with the user id. On
 * success the event is marked not muted. The user from the gift DAO is flagged as not liked and
 * saved, then removed from the liked list in the user cache.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.TaggedMute;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;

class UnlikeUserCallback implements ResponseCallback {

    final UserListController hub;
    final String userId;

    UnlikeUserCallback(UserListController hub, String userId) {
        this.hub = hub;
        this.userId = userId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        TaggedMute event = new TaggedMute(response.getCode(),
            response.getMessage());
        event.setTag(userId);
        if (response.isSuccess()) {
            event.setMuted(false);

            User user = hub.model.getGiftDao().getUser(userId);
            user.setLiked(false);
            hub.model.getGiftDao().saveUser(user);

            hub.model.getUserCache().removeLikedGoddess(user);
        }

        EventBus.post(event);
    }
}
