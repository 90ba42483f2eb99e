/*
 * Handles the answer to closing a call. Every response, success or not, posts an AddressNotice
 * with the server code, message and call id, then drops that call's friend session and the call
 * itself from the local stores.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.event2.AddressNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;

class CallCloseCallback implements ResponseCallback {
    final CallRequester uploadHandler;
    final String callId;

    CallCloseCallback(CallRequester uploadHandler, String callId) {
        this.uploadHandler = uploadHandler;
        this.callId = callId;
    }

    @Override
    public void onResponse(ApiResponse response) {
        EventBus.post(new AddressNotice(response.getCode(), response.getMessage(),
                callId));
        uploadHandler.model.getSessionStore().removeFriendSession(callId);
        uploadHandler.model.getCallStore().removeCall(callId);
    }
}
