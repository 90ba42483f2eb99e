package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseMyCharmActions;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.UserAction;
import com.qualeto.android.goddess.model.event2.PinnedFlag;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

/**
 * Stores a page of charm actions, replacing the list for the first page (muted false) and
 * appending a later one, and takes the charm scores into the current user. The posted flag is
 * pinned for a later page and flagged when that page was not empty.
 */
class CharmActionsCallback implements ResponseCallback {

    final UserListController hub;
    final boolean muted;

    CharmActionsCallback(UserListController hub, boolean muted) {
        this.hub = hub;
        this.muted = muted;
    }

    @Override
    public void onResponse(ApiResponse response) {
        PinnedFlag flag = new PinnedFlag(response.getCode(), response.getMessage(), muted);
        if (response.isSuccess()) {
            try {
                ResponseMyCharmActions result = JsonUtils.fromJson(response.getDataText(), ResponseMyCharmActions.class);
                List<UserAction> actions = UserAction.parse(result.getActions());
                if (muted) {
                    hub.model.getUserCache().addCharmActions(actions);
                } else {
                    hub.model.getUserCache().setCharmActions(actions);
                }
                flag.setFlagged(!CommonUtils.isNullOrEmpty(actions));

                if (result.getCharmScore() != null || result.getDailyIncCharmScore() != null) {
                    User currentUser = hub.model.getCurrentUser();
                    if (result.getCharmScore() != null) {
                        currentUser.getDetail().setCharmScore(result.getCharmScore());
                    }
                    if (result.getDailyIncCharmScore() != null) {
                        currentUser.getDetail().setIncCharmScore(result.getDailyIncCharmScore());
                    }
                    hub.model.getGiftDao().saveUser(currentUser);
                }
            } catch (JsonException e) {
                UserListController.LOGGER.error(e.toString(), e);
                hub.fillDataError(flag);
            }
        }
        hub.postEvent(flag);
    }
}
