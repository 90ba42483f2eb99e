package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseLikeMeBoys;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.UserFlagList;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

/**
 * Posts a page of the boys who liked the current user with their "new" flags. A null page marker
 * is the first page, which also replaces the cached list; a later page is posted as selected. The
 * timestamp is the marker of the next page, -1 after the last one; a failure keeps the requested
 * marker so the same page can be asked again.
 */
class LikeMeBoysCallback implements ResponseCallback {

    final UserListController hub;
    final Long pageMarker;

    LikeMeBoysCallback(UserListController hub, Long pageMarker) {
        this.hub = hub;
        this.pageMarker = pageMarker;
    }

    @Override
    public void onResponse(ApiResponse response) {
        UserFlagList event = new UserFlagList(response.getCode(), response.getMessage());
        event.setSelected(pageMarker != null);
        event.setTimestamp(pageMarker == null ? -1 : pageMarker);
        if (response.isSuccess()) {
            try {
                ResponseLikeMeBoys result = JsonUtils.fromJson(response.getDataText(), ResponseLikeMeBoys.class);
                List<User> users = User.parse(result.getUsers());
                if (pageMarker == null) {
                    hub.model.getUserCache().setLikedMeBoys(users);
                }
                event.setUsers(users);
                event.setFlags(result.getIsNew());
                event.setTimestamp(result.getPageMark());
            } catch (JsonException e) {
                UserListController.LOGGER.error(e.toString(), e);
                hub.fillDataError(event);
            }
        }
        hub.postEvent(event);
    }
}
