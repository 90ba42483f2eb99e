/*
 * Shows and toggles one push-notification switch. The value lives in the app's notification
 * settings. onCreate shows the local value and asks the server for the current one. Each toggle
 * first updates the local setting and the view, then sends the new value. SettingHolder events
 * then refresh the view or report failure.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event2.SettingHolder;
import com.qualeto.android.goddess.ui.widget.OnSectionCheckChangedListener;
import com.qualeto.android.goddess.ui.widget.SectionCheckBoxItemView;
import com.qualeto.android.goddess.util.ToastUtils;

public class FemaleNotificationSettingsActivity extends BaseActivity implements OnSectionCheckChangedListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, FemaleNotificationSettingsActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.male_like_notification)
    SectionCheckBoxItemView maleLikeNotificationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_female_notification_settings);
        // Showing the stored value before the server reply keeps the switch from appearing blank
        // or stale-default while loading.
        refreshView();
        app.getUserService().loadPushSetting(this);
    }

    @Override
    public void onCheckChanged(SectionCheckBoxItemView itemView, boolean isChecked) {
        // The local setting changes before the server call. The value sent is read back from the
        // settings, so what is shown and what is sent match.
        app.getNotificationSettings().setMaleLikeNotificationEnabled(isChecked);
        refreshView();
        app.getUserService().updatePushSetting(this, app.getNotificationSettings().isMaleLikeNotificationEnabled());
    }

    public void onEvent(SettingHolder settingHolder) {
        if (settingHolder.isSuccess()) {
            refreshView();
        } else if (settingHolder.isEnabled()) {
            ToastUtils.showToast("操作失败，请重试");
            app.getUserService().loadPushSetting(this);
        } else if (TextUtils.isEmpty(settingHolder.getErrorMessage())) {
            ToastUtils.showToast("加载失败，请重试");
        } else {
            ToastUtils.showToast(settingHolder.getErrorMessage());
        }
    }

    private void refreshView() {
        boolean isMaleLikeNotificationChecked = app.getNotificationSettings()
                .isMaleLikeNotificationEnabled();
        maleLikeNotificationView.setChecked(isMaleLikeNotificationChecked);
        // The listener is set again on every refresh, after the checked state.
        maleLikeNotificationView.setListener(this);
    }
}
