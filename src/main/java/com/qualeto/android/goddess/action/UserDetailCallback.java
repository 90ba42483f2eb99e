package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseUserDetail;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.UserIndex;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

/**
 * Saves the user's detail with the relation flags the server sent, then posts the user with the
 * received gifts: gift item ids as names, their counts as ids, the total as count. The salary
 * ranges and professions to choose from go along as labels and tags, the reply count as priority.
 */
class UserDetailCallback implements ResponseCallback {

    final UserListController hub;
    final String userId;

    UserDetailCallback(UserListController hub, String userId) {
        this.hub = hub;
        this.userId = userId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        UserIndex event = new UserIndex(response.getCode(), response.getMessage());
        if (response.isSuccess()) {
            try {
                ResponseUserDetail result = JsonUtils.fromJson(response.getDataText(), ResponseUserDetail.class);
                User user = User.parse(result.getUser());
                if (user != null) {
                    user.setLiked(result.isLiked());
                    user.setBlocked(result.isBlocked());
                    user.setCanInviteAlbumUpload(result.isCanInviteAlbumUpload());
                    user.setCanInviteCallCreation(result.isCanInviteCallCreation());
                    user.setCanInvitePhotoVerification(result.isCanInvitePhotoVerification());
                    if (result.getIntimacyScore() != null) {
                        user.getDetail().setIntimacyScore(result.getIntimacyScore());
                    }
                    hub.model.getGiftDao().saveUser(user);
                }
                event.setUser(user);
                event.setNames(result.getGiftItemIds());
                event.setIds(result.getGiftItemCounts());
                event.setCount(result.getGiftCount());
                event.setLabels(result.getSalaryRange());
                event.setTags(result.getProfessions());
                event.setPriority(result.getReplyCount());
            } catch (JsonException e) {
                UserListController.LOGGER.error(e.toString(), e);
                hub.fillDataError(event);
            }
        }
        hub.postEvent(event);
    }
}
