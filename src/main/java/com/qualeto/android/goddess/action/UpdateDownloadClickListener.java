/*
 * Listener for the update button in the SUPPORT-state dialog. Any click calls
 * AppUpdateChecker.applyUpdate with the info captured at construction, ignoring both the dialog
 * and the button id.
 */
package com.qualeto.android.goddess.action;

import android.content.DialogInterface;

import com.qualeto.android.goddess.model.AppUpdateInfo;

class UpdateDownloadClickListener implements DialogInterface.OnClickListener {
    final AppUpdateChecker appUpdateChecker;
    final AppUpdateInfo updateInfo;

    UpdateDownloadClickListener(AppUpdateChecker appUpdateChecker, AppUpdateInfo updateInfo) {
        this.appUpdateChecker = appUpdateChecker;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        appUpdateChecker.applyUpdate(updateInfo);
    }
}
