package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseIntimacyActions;
import com.qualeto.android.goddess.model.entity.UserAction;
import com.qualeto.android.goddess.model.event2.LabeledToggle;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

/**
 * Stores a page of intimacy actions with the user, replacing them for the first page (muted
 * false) and appending a later one. The posted toggle is labelled with the user id and hidden
 * when the page was not empty.
 */
class IntimacyActionsCallback implements ResponseCallback {

    final UserListController hub;
    final String userId;
    final boolean muted;

    IntimacyActionsCallback(UserListController hub, String userId, boolean muted) {
        this.hub = hub;
        this.userId = userId;
        this.muted = muted;
    }

    @Override
    public void onResponse(ApiResponse response) {
        LabeledToggle toggle = new LabeledToggle(response.getCode(), response.getMessage(), userId, muted);
        if (response.isSuccess()) {
            try {
                ResponseIntimacyActions result = JsonUtils.fromJson(response.getDataText(), ResponseIntimacyActions.class);
                List<UserAction> actions = UserAction.parse(result.getActions());
                if (muted) {
                    hub.model.getIntimacyCache().appendActions(userId, actions);
                } else {
                    hub.model.getIntimacyCache().saveActions(userId, actions);
                }
                toggle.setHidden(!CommonUtils.isNullOrEmpty(actions));
            } catch (JsonException e) {
                UserListController.LOGGER.error(e.toString(), e);
                hub.fillDataError(toggle);
            }
        }
        hub.postEvent(toggle);
    }
}
