/*
 * Handles a picked notification time: it shows the time in the item that opened the picker, stores
 * it as the start or end time, then syncs the settings.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.qualeto.android.goddess.ui.widget.SectionTextItemView;

class NotificationTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final MaleNotificationSettingsActivity activity;
    final SectionTextItemView view;

    NotificationTimeSetListener(MaleNotificationSettingsActivity activity, SectionTextItemView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // Builds the text by joining the activity's padTwoDigits output for the hour and for the
        // minute with a colon.
        String time = this.activity.padTwoDigits(hourOfDay) + ":" + this.activity.padTwoDigits(minute);
        this.view.setText(time);
        // The view's id picks which setting is stored; any other id changes only the shown text,
        // and syncSettings still runs afterwards.
        if (this.view.getId() == 2131427455)
            this.activity.app.getNotificationSettings().setStartTime(time);
        else if (this.view.getId() == 2131427456)
            this.activity.app.getNotificationSettings().setEndTime(time);
        this.activity.syncSettings();
    }
}
