/*
 * Asks the server whether a newer app version exists and decides whether to show an update dialog.
 * checkUpdate reads the installed version name and sends a CheckUpdateRequest, either silently or
 * behind a progress dialog. AppUpdateResponseCallback then hands the parsed info back to
 * showUpdateDialog. The dialog's update buttons lead to applyUpdate, which starts the download
 * service, resets the stored skipped version and posts an UpdateNotice.
 */
package com.qualeto.android.goddess.action;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppUpdateInfo;
import com.qualeto.android.goddess.model.VersionState;
import com.qualeto.android.goddess.model.api.request.CheckUpdateRequest;
import com.qualeto.android.goddess.model.event2.UpdateNotice;
import com.qualeto.android.goddess.model.service.AppDownloadService;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.ToastUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppUpdateChecker extends BaseRequester {

    static final Logger logger = LoggerFactory.getLogger(
            AppUpdateChecker.class
    );

    /**
     * silent picks a plain request with no progress dialog. In showUpdateDialog it also suppresses
     * the newest-version toast and allows an optional update to be skipped.
     */
    public void checkUpdate(final BaseActivity activity, boolean silent) {
        PackageInfo info = null;
        try {
            info = MainApplication.getInstance().getPackageManager().getPackageInfo(
                    MainApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA
            );
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, info stays null and no request is sent, so no callback
            // runs and no UpdateNotice is posted.
            logger.warn("Get PackageInfo Error!!!", e);
        }
        if (info != null) {
            CheckUpdateRequest request = new CheckUpdateRequest(info.versionName);
            AppUpdateResponseCallback responseCallback = new AppUpdateResponseCallback(this, activity, silent);
            if (silent) {
                request(request, responseCallback);
            } else {
                requestWithDialog(activity, request, responseCallback);
            }
        }
    }

    void showUpdateDialog(final BaseActivity activity, AppUpdateInfo updateInfo, boolean silent) {
        if (updateInfo != null) {
            // The check is marked whenever parsed info arrives, before any branch below is chosen.
            model.getSettingsDao().markCheckUpdate();
            final VersionState versionState = updateInfo.getVersionState();
            // There are three outcomes. NEWEST shows a toast only when not silent. A silent
            // SUPPORT reply whose newest version equals the stored latest version name is skipped.
            // Every other case shows a dialog if the activity is still alive.
            if (versionState == VersionState.NEWEST) {
                if (!silent) {
                    ToastUtils.showToast("当前已经是最新版");
                }
            } else if (silent &&
                    versionState == VersionState.SUPPORT &&
                    TextUtils.equals(updateInfo.getNewestVersion(), model.getSettingsDao().getLatestVersionName())) {
                // skip, do nothing...
            } else if (!activity.isFinishing() &&
                    (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed())) {
                // The enclosing condition keeps the dialog off a finishing or destroyed activity.
                // isDestroyed is consulted only from API 17 on, the level where Activity gained
                // it; short-circuiting on older levels avoids the call.
                DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                EventAwareAlertBuilder ab = new EventAwareAlertBuilder(activity, metrics, activity.getEventManager());
                // The dialog cannot be cancelled, so the user must press a button. For MUST_UPDATE
                // the only button is the update action.
                ab.setCancelable(false);
                if (versionState == VersionState.SUPPORT) {
                    ab.setTitle(activity.getString(R.string.app_update_support_title, updateInfo.getNewestVersion()));
                    ab.setPositiveButton(R.string.update_action, new UpdateDownloadClickListener(this, updateInfo));
                    // The skip button has no listener, so pressing it changes nothing in this
                    // class.
                    ab.setNegativeButton(R.string.skip_update_action, null);
                } else if (versionState == VersionState.MUST_UPDATE) {
                    ab.setTitle(R.string.app_update_title);
                    ab.setNeutralButton(R.string.update_action, new UpdateMustClickListener(this, updateInfo));
                }
                ab.setMessage(updateInfo.getReleaseNote());
                ab.show();
            }
        }
    }

    /**
     * Starts the download and writes an empty string as the skipped version. It then posts an
     * UpdateNotice with code 0 and a null message on the global EventBus.
     */
    void applyUpdate(AppUpdateInfo info) {
        AppDownloadService.start(info);
        model.getSettingsDao().setSkippedVersion("");
        EventBus.post(new UpdateNotice(0, null));
    }
}
