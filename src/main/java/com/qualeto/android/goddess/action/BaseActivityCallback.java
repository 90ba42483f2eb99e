/*
 * Forwards a login response, together with the activity that made the request, to
 * AccountController.handleLoginResponse with true as the third argument. It adds no handling of
 * its own.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

class BaseActivityCallback implements ResponseCallback {
    final AccountController accountController;
    final BaseActivity activity;

    BaseActivityCallback(AccountController accountController, BaseActivity activity) {
        this.accountController = accountController;
        this.activity = activity;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        accountController.handleLoginResponse(
                activity, response, true
        );
    }
}
