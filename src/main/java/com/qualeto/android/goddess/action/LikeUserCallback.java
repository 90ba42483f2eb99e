/*
 * Handles the response to liking a user and posts a TaggedMute tagged with that user's id. On
 * success the event is marked muted. The user is read from the gift DAO, stamped with the current
 * clock as its like time, and added to the liked list in the user cache.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.TaggedMute;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;

class LikeUserCallback implements ResponseCallback {

    final UserListController hub;
    final String userId;

    LikeUserCallback(UserListController hub, String userId) {
        this.hub = hub;
        this.userId = userId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        TaggedMute event = new TaggedMute(response.getCode(),
            response.getMessage());
        event.setTag(userId);
        if (response.isSuccess()) {

            event.setMuted(true);

            User user = hub.model.getGiftDao().getUser(userId);
            user.setCreateLikeTime(System.currentTimeMillis());

            hub.model.getUserCache().addLikedGoddess(user);
        }

        EventBus.post(event);
    }
}
