/*
 * Listener for the update button in the MUST_UPDATE dialog. Like the optional-update listener, it
 * calls applyUpdate with its captured info and ignores its arguments.
 */
package com.qualeto.android.goddess.action;

import android.content.DialogInterface;

import com.qualeto.android.goddess.model.AppUpdateInfo;

class UpdateMustClickListener implements DialogInterface.OnClickListener {
    final AppUpdateChecker appUpdateChecker;
    final AppUpdateInfo updateInfo;

    UpdateMustClickListener(AppUpdateChecker appUpdateChecker, AppUpdateInfo updateInfo) {
        this.appUpdateChecker = appUpdateChecker;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        appUpdateChecker.applyUpdate(updateInfo);
    }
}
