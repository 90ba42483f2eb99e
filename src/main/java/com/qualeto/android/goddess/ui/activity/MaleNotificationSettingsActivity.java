/*
 * Edits two push-notification switches and a from/to time window for one of them. Values are kept
 * in the app's notification settings and sent to the server. Each toggle writes the local setting,
 * redraws its section and calls syncSettings, which sends all four values in one updatePushSetting
 * call. On creation the screen draws from local values and then calls loadPushSetting. The
 * resulting SettingHolder event redraws on success or shows a toast on failure.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event2.SettingHolder;
import com.qualeto.android.goddess.ui.widget.OnSectionCheckChangedListener;
import com.qualeto.android.goddess.ui.widget.OnSectionTextClickListener;
import com.qualeto.android.goddess.ui.widget.SectionCheckBoxItemView;
import com.qualeto.android.goddess.ui.widget.SectionListView;
import com.qualeto.android.goddess.ui.widget.SectionTextItemView;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaleNotificationSettingsActivity extends BaseActivity
    implements OnSectionCheckChangedListener, OnSectionTextClickListener {
    private static final Logger log = LoggerFactory.getLogger(MaleNotificationSettingsActivity.class);

    @Bind(R.id.new_goddess_call_notification_list)
    SectionListView newGoddessCallNotificationListView;
    @Bind(R.id.new_goddess_call_notification)
    SectionCheckBoxItemView newGoddessCallNotificationView;
    @Bind(R.id.new_goddess_call_notification_from)
    SectionTextItemView newGoddessCallNotificationFromView;
    @Bind(R.id.new_goddess_call_notification_to)
    SectionTextItemView newGoddessCallNotificationToView;
    @Bind(R.id.nearby_goddess_registered_notification)
    SectionCheckBoxItemView nearbyGoddessRegisteredNotificationView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MaleNotificationSettingsActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_male_notification_settings);

        // The sections are drawn from local settings before the server request below, so the
        // screen shows values while loading. These calls also register the check listeners.
        refreshNewGoddessCallSection();
        refreshNearbyGoddessSection();
        newGoddessCallNotificationFromView.setListener(this);
        newGoddessCallNotificationToView.setListener(this);

        app.getUserService().loadPushSetting(this);
    }

    private void refreshNewGoddessCallSection() {
        boolean enabled = app.getNotificationSettings().isNewGoddessCallNotificationEnabled();

        newGoddessCallNotificationView.setChecked(enabled);
        newGoddessCallNotificationView.setListener(this);

        // The from/to rows appear only while the switch is on, and their text is reloaded from
        // settings each time.
        if (enabled) {
            ViewUtils.setViewVisibility(newGoddessCallNotificationFromView, View.VISIBLE);
            ViewUtils.setViewVisibility(newGoddessCallNotificationToView, View.VISIBLE);
            newGoddessCallNotificationFromView.setText(app.getNotificationSettings().getNewGoddessCallNotificationFrom());
            newGoddessCallNotificationToView.setText(app.getNotificationSettings().getNewGoddessCallNotificationTo());
        } else {
            ViewUtils.setViewVisibility(newGoddessCallNotificationFromView, View.GONE);
            ViewUtils.setViewVisibility(newGoddessCallNotificationToView, View.GONE);
        }

        // Called after visibility changes so the section list can redraw its dividers for the rows
        // now shown.
        newGoddessCallNotificationListView.refreshDividers();
    }

    private void refreshNearbyGoddessSection() {
        boolean enabled = app.getNotificationSettings().isNearbyGoddessRegisteredNotificationEnabled();
        nearbyGoddessRegisteredNotificationView.setChecked(enabled);
        nearbyGoddessRegisteredNotificationView.setListener(this);
    }

    /**
     * Expects the row text as hour and minute separated by a colon with numeric parts. For
     * example, "08:30" opens the picker at 8 and 30. The final true selects 24-hour mode.
     */
    private void showTimePicker(SectionTextItemView timeView, String key) {
        String[] time = timeView.getText().split(":");
        int hour = Integer.valueOf(time[0]);
        int minute = Integer.valueOf(time[1]);
        NotificationTimeSetListener changeListener = new NotificationTimeSetListener(this, timeView);
        TimePickerDialog dialog = new TimePickerDialog(this, changeListener, hour, minute, true);
        dialog.show();
    }

    /**
     * Left-pads a single-digit value with a zero. For example, 7 gives "07" and 12 stays "12".
     */
    String padTwoDigits(int hour) {
        String s = String.valueOf(hour);
        return s.length() == 1 ? "0" + s : s;
    }

    /**
     * Dispatches on the row's view id and ignores other ids. Each branch saves the flag locally,
     * redraws that section and then sends the full setting set.
     */
    @Override public void onCheckChanged(SectionCheckBoxItemView sectionCheckBoxItemView, boolean checked) {
        if(sectionCheckBoxItemView.getId() == R.id.new_goddess_call_notification) {
            app.getNotificationSettings().setNewGoddessCallNotificationEnabled(checked);
            refreshNewGoddessCallSection();
            syncSettings();
        }else if(sectionCheckBoxItemView.getId() == R.id.nearby_goddess_registered_notification) {
            app.getNotificationSettings().setNearbyGoddessRegisteredNotificationEnabled(checked);
            refreshNearbyGoddessSection();
            syncSettings();
        }
    }

    /**
     * Opens a time picker for whichever time row was tapped. Any other id only logs a warning.
     */
    @Override public void onTextItemClick(SectionTextItemView sectionTextItemView) {
        switch (sectionTextItemView.getId()) {
            case R.id.new_goddess_call_notification_from:
                showTimePicker(newGoddessCallNotificationFromView, "new_goddess_call_notification_time_from");
                break;
            case R.id.new_goddess_call_notification_to:
                showTimePicker(newGoddessCallNotificationToView, "new_goddess_call_notification_time_to");
                break;
            default:
                log.warn("Unsupported SectionTextItemView listener");
                break;
        }
    }

    /**
     * On success, both sections are redrawn from local settings. An isEnabled failure shows a
     * retry toast and reloads from the server. Any other failure shows the holder's message, or a
     * default one when that message is empty.
     */
    public void onEvent(SettingHolder holder) {
        if(holder.isSuccess()){
            refreshNewGoddessCallSection();
            refreshNearbyGoddessSection();
        } else if (holder.isEnabled()) {
            ToastUtils.showToast("操作失败，请重试");
            app.getUserService().loadPushSetting(this);
        } else if (TextUtils.isEmpty(holder.getErrorMessage())) {
            ToastUtils.showToast("加载失败，请重试");
        } else {
            ToastUtils.showToast(holder.getErrorMessage());
        }
    }

    /**
     * All four values are sent together, so changing one setting resends the whole current state.
     */
    final void syncSettings() {
        app.getUserService().updatePushSetting(this, app.getNotificationSettings().isNewGoddessCallNotificationEnabled(),
                app.getNotificationSettings().getNewGoddessCallNotificationFrom(), app.getNotificationSettings().getNewGoddessCallNotificationTo(),
                app.getNotificationSettings().isNearbyGoddessRegisteredNotificationEnabled());
    }
}
