/*
 * Receives the update-check reply, parses it into AppUpdateInfo, passes it to
 * AppUpdateChecker.showUpdateDialog and records the skipped version in settings. An UpdateNotice
 * with the response code and message is posted on the EventBus for every reply. It carries the
 * update info only when parsing succeeded.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.AppUpdateInfo;
import com.qualeto.android.goddess.model.VersionState;
import com.qualeto.android.goddess.model.api.response.ResponseUpdate;
import com.qualeto.android.goddess.model.event2.UpdateNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

class AppUpdateResponseCallback implements ResponseCallback {
    final AppUpdateChecker appUpdateChecker;
    final BaseActivity activity;
    final boolean silent;

    AppUpdateResponseCallback(AppUpdateChecker appUpdateChecker, BaseActivity activity, boolean silent) {
        this.appUpdateChecker = appUpdateChecker;
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    public void onResponse(final ApiResponse response) {
        UpdateNotice notice = new UpdateNotice(response.getCode(), response.getMessage());
        if (response.isSuccess()) {
            try {
                // The data is turned back into text, read as ResponseUpdate, and its nested update
                // info is converted by AppUpdateInfo.parse. A JsonException skips the dialog and
                // both settings writes.
                AppUpdateInfo info = AppUpdateInfo.parse(
                        JsonUtils.fromJson(response.getData().toString(), ResponseUpdate.class).getMobileAppUpdateInfo()
                );
                appUpdateChecker.showUpdateDialog(activity, info, silent);
                // A NEWEST reply stores an empty skipped version. Any other state stores the
                // newest version name; for example, a SUPPORT reply naming version X stores X.
                if (info.getVersionState() == VersionState.NEWEST) {
                    appUpdateChecker.model.getSettingsDao().setSkippedVersion("");
                } else {
                    appUpdateChecker.model.getSettingsDao().setSkippedVersion(info.getNewestVersion());
                }
                notice.setUpdateInfo(info);
            } catch (JsonException e) {
                AppUpdateChecker.logger.error(e.toString(), e);
            }
        }
        EventBus.post(notice);
    }
}
