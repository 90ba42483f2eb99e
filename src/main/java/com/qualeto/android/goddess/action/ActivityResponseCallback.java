/*
 * Adapts a network callback to the account flow: when the response arrives, it hands that response
 * and the activity captured at construction to AccountController.handleLoginResponse, with the
 * third argument fixed to false.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

class ActivityResponseCallback implements ResponseCallback {
    final BaseActivity activity;
    final AccountController contactAction;

    ActivityResponseCallback(AccountController contactAction, BaseActivity activity) {
        this.contactAction = contactAction;
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponse response) {
        contactAction.handleLoginResponse(activity, response, false);
    }
}
