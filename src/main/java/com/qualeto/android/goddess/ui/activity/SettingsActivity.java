/*
 * Settings screen whose rows open the blacklist, notification settings, a share dialog, an update
 * check, feedback, the FAQ page, password change and a logout confirmation. onCreate reads the
 * installed version name and renders the version row. That row shows a "New" badge when the
 * settings DAO holds a non-empty latest version name, and the formatted version label otherwise.
 * An update check started from the row reports back through onEvent with an UpdateNotice. A
 * successful notice re-renders the row; a failed one shows a toast.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.js.WebViewActivity;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.event2.UpdateNotice;
import com.qualeto.android.goddess.ui.activity.authenticator.ChangePasswordActivity;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.SectionTextItemView;
import com.qualeto.android.goddess.ui.widget.share.ShareDialog;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsActivity extends BaseActivity {
    public static final Logger logger = LoggerFactory.getLogger(SettingsActivity.class);

    @Bind(R.id.settings_blacklist)
    SectionTextItemView settingBlockedUsers;

    @Bind(R.id.settings_notification)
    SectionTextItemView settingNotification;

    @Bind(R.id.settings_version_update)
    SectionTextItemView settingVersionUpdate;

    @Bind(R.id.settings_vote)
    SectionTextItemView settingFeedback;

    @Bind(R.id.settings_change_password)
    SectionTextItemView settingModifyPassword;

    @Bind(R.id.settings_logout)
    SectionTextItemView settingLogout;

    private PackageInfo packageInfo;

    /**
     * Formatted version label for the version row; it stays null if the package info lookup fails.
     */
    private String versionName;

    public static void open(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // If a settings screen is already in the task, the activities above it are closed rather
        // than a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        try {
            // getPackageInfo declares a checked exception; on failure only a warning is logged and
            // versionName keeps its null value.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            versionName = getString(R.string.version, packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            logger.warn("Get PackageInfo Error!!!", e);
        }
        // Runs after versionName is set, because the non-badge branch of refreshVersionUpdateItem
        // displays it.
        refreshVersionUpdateItem();
    }

    @OnClick(R.id.settings_blacklist)
    public void clickOnBlackList(View view) {
        BlockedUsersActivity.start(this);
    }

    @OnClick(R.id.settings_notification)
    public void clickOnNotification(View view) {
        // Male users get the male notification screen; every other gender value, including none,
        // goes to the female screen.
        if (app.getCurrentUser().getDetail().getGender() == Gender.MALE) {
            MaleNotificationSettingsActivity.start(this);
        } else {
            FemaleNotificationSettingsActivity.start(this);
        }
    }

    @OnClick(R.id.settings_share)
    public void clickOnShareApp(View view) {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(this, "分享应用");
    }

    @OnClick(R.id.settings_version_update)
    public void clickOnUpdate(View view) {
        // The false flag is passed through to the update manager, and the outcome arrives as an
        // UpdateNotice in onEvent.
        app.getUpdateManager().checkUpdate(this, false);
    }

    @OnClick(R.id.settings_vote)
    public void clickOnFeedback(View view) {
        FeedbackActivity.start(this);
    }

    @OnClick(R.id.settings_faq)
    public void clickOnFAQView(View view) {
        WebViewActivity.startWithPath(this, "faq");
    }

    @OnClick(R.id.settings_change_password)
    public void clickOnModifyPassword(View view) {
        ChangePasswordActivity.start(this);
    }

    @OnClick(R.id.settings_logout)
    public void clickOnLogout(View view) {
        EventAwareAlertBuilder alertBuilder = new EventAwareAlertBuilder(this, displayMetrics, eventManager);
        alertBuilder.setMessage(R.string.logout_dialog_message);
        // Only the positive button carries a listener; cancel has none.
        alertBuilder.setPositiveButton(R.string.logout, new SettingsLogoutDialogListener(SettingsActivity.this));
        alertBuilder.setNegativeButton(R.string.cancel, null);
        alertBuilder.show();
    }

    // Event Part
    public void onEvent(UpdateNotice updateNotice) {
        // On success the row is re-rendered from the settings DAO, which decides between the badge
        // and the version label.
        if (updateNotice.isSuccess()) {
            refreshVersionUpdateItem();
        } else {
            if (TextUtils.isEmpty(updateNotice.getErrorMessage())) {
                // Fallback text for a failure that carries no message of its own.
                ToastUtils.showToast("检查更新失败，请重试");
            } else {
                ToastUtils.showToast(updateNotice.getErrorMessage());
            }
        }
    }

    private void refreshVersionUpdateItem() {
        // Text size and centering apply to both forms of the row, so they are set before the
        // branch.
        settingVersionUpdate.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        settingVersionUpdate.getTextView().setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(app.getSettingsDao().getLatestVersionName())) {
            // A non-empty latest version name selects the badge form: white "New" text with 4dp
            // horizontal padding on a drawable background.
            settingVersionUpdate.setText("New");
            settingVersionUpdate.getTextView().setTextColor(getResources().getColor(android.R.color.white));
            settingVersionUpdate.getTextView().setPadding(ViewUtils.dpToPixels(displayMetrics, 4), 0, ViewUtils.dpToPixels(displayMetrics, 4), 0);
            ViewUtils.setBackgroundKeepPadding(settingVersionUpdate.getTextView(), R.drawable.new_version_background);
        } else {
            settingVersionUpdate.setText(versionName);
            settingVersionUpdate.getTextView().setTextColor(getResources().getColor(R.color.text_black));
            // Color and background are reset here so that the row can switch back from the badge
            // form on a later refresh.
            settingVersionUpdate.getTextView().setBackgroundDrawable(null);
        }
    }
}
