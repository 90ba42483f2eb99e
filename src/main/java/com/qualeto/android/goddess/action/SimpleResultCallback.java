/*
 * Reports the outcome of an account request to the user through toasts, then notifies listeners
 * with an event carrying the server code and message.
 */
package com.qualeto.android.goddess.action;

import android.widget.Toast;

import com.qualeto.android.goddess.model.event2.EmptyNoticeE;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.ToastUtils;

/**
 * Shows a long toast with the result and then posts an EmptyNoticeE.
 */
class SimpleResultCallback implements ResponseCallback {

    final AccountController controller;

    SimpleResultCallback(AccountController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (!response.isSuccess()) {
            // A failure with a server message shows that message. A failure without one falls back
            // to a string resource, and success shows a different resource.
            if (response.getMessage() != null) {
                ToastUtils.showToastWithDuration(response.getMessage(),
                    Toast.LENGTH_LONG);
            } else {
                ToastUtils.showToastResIdWithDuration(2131165490, Toast.LENGTH_LONG);
            }
        } else {
            ToastUtils.showToastResIdWithDuration(2131165491, Toast.LENGTH_LONG);
        }

        EventBus.post(new EmptyNoticeE(response.getCode(), response
                .getMessage()));
    }
}
