/*
 * Posts a StatusResponse with the server code and message for a photo verification request,
 * whatever the outcome, and changes no local state.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.event2.StatusResponse;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;

class VerifyPhotoCallback implements ResponseCallback {

    final UserListController hub;

    VerifyPhotoCallback(UserListController hub) {
        this.hub = hub;
    }

    @Override
    public void onResponse(ApiResponse response) {

        EventBus.post(new StatusResponse(response.getCode(), response.getMessage()));
    }
}
