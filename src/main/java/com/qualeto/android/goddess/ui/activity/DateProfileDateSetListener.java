/*
 * Stores the date picked in the dialog as the activity's birthday, shows it formatted in the edit
 * view and reveals the clear button.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.qualeto.android.goddess.util.ViewUtils;

import java.util.Calendar;

class DateProfileDateSetListener implements DatePickerDialog.OnDateSetListener {

    final DateProfileEditActivity activity;

    DateProfileDateSetListener(DateProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current time and overwrites only year, month and day, so time-of-day
        // fields keep the current values. DatePicker months are zero-based like Calendar.MONTH, so
        // March arrives as 2 and is set as 2.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        activity.birthDay = c.getTime();
        activity.editView.setText(activity.dateFormat.format(activity.birthDay));
        ViewUtils.setViewVisibility(activity.clearView, View.VISIBLE);
    }
}
