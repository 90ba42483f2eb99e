/*
 * Loads the current user's liked users. On success the like records are parsed, converted to User
 * objects through LikeToUserFunction and stored in the user cache, and then a MemberList with the
 * code, message and users is posted. A failed response, an empty like list or a parse error posts
 * an empty list and leaves the cache untouched.
 */
package com.qualeto.android.goddess.action;

import com.google.common.collect.Lists;
import com.qualeto.common.json.JsonException;
import com.qualeto.android.goddess.model.api.response.ResponseLikedGoddess;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.MemberList;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class LoadLikedUsersCallback implements ResponseCallback {

    final UserListController hub;

    LoadLikedUsersCallback(UserListController hub) {
        this.hub = hub;
    }

    @Override
    public void onResponse(ApiResponse response) {
        List<User> users = new ArrayList<>();

        if (response.isSuccess()) {

            try {
                ResponseLikedGoddess liked = JsonUtils.fromJson(response
                        .getData().toString(), ResponseLikedGoddess.class);

                if (!CommonUtils.isNullOrEmpty(liked.getLikes())) {
                    // Lists.transform returns a lazy view, so the cache and the event share it,
                    // and each element access runs the conversion again, building a new User.
                    users = Lists.transform(liked.getLikes(),
                        new LikeToUserFunction(this));

                    hub.model.getUserCache().setLikedGoddesses(users);
                }
            } catch (JsonException e) {
                UserListController.LOGGER.error(e.toString(), e);
            }
        }

        EventBus.post(new MemberList(response.getCode(),
            response.getMessage(), users));
    }
}
