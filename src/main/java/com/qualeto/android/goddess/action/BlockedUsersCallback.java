package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseBlockedUsers;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.RecipientList;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

/**
 * Marks the users the server lists as blocked and posts them.
 */
class BlockedUsersCallback implements ResponseCallback {

    final UserListController hub;

    BlockedUsersCallback(UserListController hub) {
        this.hub = hub;
    }

    @Override
    public void onResponse(ApiResponse response) {
        RecipientList event = new RecipientList(response.getCode(), response.getMessage(), null);
        if (response.isSuccess()) {
            try {
                ResponseBlockedUsers result = JsonUtils.fromJson(response.getDataText(), ResponseBlockedUsers.class);
                List<User> users = User.parse(result.getUsers());
                for (User user : users) {
                    user.setBlocked(true);
                }
                hub.model.getGiftDao().cacheUsers(users);
                event = new RecipientList(response.getCode(), response.getMessage(), users);
            } catch (JsonException e) {
                UserListController.LOGGER.error(e.toString(), e);
                hub.fillDataError(event);
            }
        }
        hub.postEvent(event);
    }
}
