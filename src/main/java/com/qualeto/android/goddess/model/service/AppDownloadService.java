/*
 * Runs an APK update download as a started Android service and reports it through one status-bar
 * notification. start packs an AppUpdateInfo into an intent, and onStartCommand derives the target
 * file and launches a DownloadThread. That thread reports back by posting numbered messages to the
 * DownloadHandler built in the constructor, which calls the show and update methods on the looper
 * thread that created the service and stops the service after the install or failure step. Every
 * notification reuses notificationBuilder, which showDownloadingNotification creates, so that
 * method has to run before the others.
 */
package com.qualeto.android.goddess.model.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.AppUpdateInfo;
import com.qualeto.android.goddess.model.VersionState;
import com.qualeto.android.goddess.network.ApiClient;
import com.qualeto.android.goddess.ui.activity.DialogActivity;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.util.AppInfo;
import com.qualeto.android.goddess.util.FileUtils;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppDownloadService extends Service {
    /**
     * Package-private so DownloadThread can log its failures through it.
     */
    static final Logger LOGGER = LoggerFactory.getLogger(AppDownloadService.class);

    ApiClient apiClient;
    final DownloadHandler handler;
    private AppUpdateInfo updateInfo;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private File apkFile;

    public static void start(AppUpdateInfo info) {
        Intent service = new Intent(MainApplication.getInstance(), AppDownloadService.class);
        // Stored under the key "updateInfo", the same key onStartCommand reads back.
        service.putExtra("updateInfo", info);

        MainApplication.getInstance().startService(service);
    }

    public AppDownloadService() {
        this.handler = new DownloadHandler(this);
    }

    @Override
    public void onCreate() {
        apiClient = AppModelManager.getInstance().getApiClient();
        notificationManager = (NotificationManager) MainApplication.getInstance().getSystemService(
                Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        updateInfo = (AppUpdateInfo) intent.getParcelableExtra("updateInfo");
        if (null != updateInfo) {
            // The name is the app name, a dash, the version state's string form and ".apk",
            // resolved to a File by FileUtils.getFile.
            apkFile = FileUtils.getFile(getString(R.string.app_name) + "-"
                    + updateInfo.getVersionState() + ".apk");
            startDownload(updateInfo.getDownloadUrl(), apkFile);
        }
        // Tells the system to restart the service with the same intent if its process dies before
        // stopSelf, which runs the download again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void showDownloadingNotification() {
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setContentTitle(getString(R.string.app_update_begin_tip));
        notificationBuilder.setSmallIcon(R.drawable.icon);
        // A zero maximum with indeterminate true shows a busy bar until the first percentage
        // arrives.
        notificationBuilder.setProgress(0, 0, true);
        notificationBuilder.setOngoing(true);
        // Every notification here uses this same id, so each call replaces the previous one
        // instead of adding another.
        notificationManager.notify(R.id.notification_update, notificationBuilder.build());
    }

    public void updateProgress(int progress) {
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setContentText(progress + "%");
        notificationManager.notify(R.id.notification_update, notificationBuilder.build());
    }

    public void showInstallNotification() {
        // A zero maximum with indeterminate false removes the progress bar.
        notificationBuilder.setProgress(0, 0, false);

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.parse("file://" + apkFile.getPath()),
                "application/vnd.android.package-archive");
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String text;
        // When some activity can open the APK intent the installer starts at once; otherwise the
        // notification gets an empty intent and its text names the file path.
        if (AppInfo.isIntentAvailable(this, installIntent)) {
            startActivity(installIntent);
            text = getString(R.string.apk_install_success);
        } else {
            installIntent = new Intent();
            text = getString(R.string.apk_install_failed, apkFile.getPath());
        }

        showNotification(getString(R.string.app_name), text, installIntent);
    }

    public void showUpdateFailedNotification() {
        notificationBuilder.setProgress(0, 0, false);
        String text = getString(R.string.app_update_failed);

        // A mandatory update also opens DialogActivity with type 2, on top of the notification.
        if (updateInfo.getVersionState() == VersionState.MUST_UPDATE) {
            Intent dialogIntent = new Intent(this, DialogActivity.class);
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            dialogIntent.putExtra("type", 2);
            startActivity(dialogIntent);
        }
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("checkUpdate", true);
        showNotification(getString(R.string.app_name), text, mainIntent);

        // Records the newest version as skipped in settings once the failure is shown.
        AppModelManager.getInstance().getSettingsDao()
        .setSkippedVersion(updateInfo.getNewestVersion());
    }

    private void showNotification(String title, String message, Intent intent) {
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);
        notificationBuilder.setTicker(message);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setWhen(System.currentTimeMillis());

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // each time.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);

        notificationManager.notify(R.id.notification_update, notificationBuilder.build());
    }

    private void startDownload(String url, File file) {
        new DownloadThread(this, url, file).start();
    }
}
