/*
 * Handles the result of a video verification submission. On success it parses the returned user
 * and saves it through the gift DAO. In either outcome it posts an EmptyNoticeQ with the code and
 * message through the controller.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.common.json.JsonException;
import com.qualeto.android.goddess.model.api.response.ResponseVerification;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.EmptyNoticeQ;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;

class SubmitVerificationCallback implements ResponseCallback {

    final UserListController hub;

    SubmitVerificationCallback(UserListController hub) {
        this.hub = hub;
    }

    @Override
    public void onResponse(ApiResponse response) {

        if (response.isSuccess()) {

            try {
                ResponseVerification result = JsonUtils.fromJson(response
                        .getDataText(), ResponseVerification.class);

                // On a JsonException the cached user is left unchanged.
                hub.model.getGiftDao().saveUser(User.parse(result.getUser()));
            } catch (JsonException ex) {

                UserListController.LOGGER.error(ex.toString(), ex);
            }
        }

        // The notice goes through the controller rather than EventBus directly, and it is also
        // posted after a failure or a parse error.
        hub.postEvent(new EmptyNoticeQ(response.getCode(), response
                .getMessage()));
    }
}
