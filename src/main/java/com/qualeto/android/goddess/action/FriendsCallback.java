package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseMyFriends;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.AudienceList;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;
import com.qualeto.venus.model.domain.mobile.MobileBriefUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the cached friend list with the server's, then posts the friends.
 */
class FriendsCallback implements ResponseCallback {

    final UserListController hub;

    FriendsCallback(UserListController hub) {
        this.hub = hub;
    }

    @Override
    public void onResponse(ApiResponse response) {
        AudienceList event = new AudienceList(response.getCode(), response.getMessage(), null);
        if (response.isSuccess()) {
            try {
                ResponseMyFriends result = JsonUtils.fromJson(response.getDataText(), ResponseMyFriends.class);
                // The groups come in key order; the friends keep that order in one list.
                List<MobileBriefUser> friends = new ArrayList<>();
                if (result.getFriends() != null) {
                    for (List<MobileBriefUser> group : result.getFriends().values()) {
                        friends.addAll(group);
                    }
                }
                List<User> users = User.parse(friends);
                hub.model.getUserCache().setFriends(users);
                event = new AudienceList(response.getCode(), response.getMessage(), users);
            } catch (JsonException e) {
                UserListController.LOGGER.error(e.toString(), e);
                hub.fillDataError(event);
            }
        }
        hub.postEvent(event);
    }
}
