/*
 * Clamps a picked date to the allowed range before the base dialog handles the change.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

class ClampedDatePickerDialog extends DatePickerDialog {

	public ClampedDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
		super(context, listener, year, month, day);
	}

	// Keeps the picked date between 1 February 1815 and today.
	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		// Each Calendar starts at the current instant and only its date is overwritten, so all
		// three share today's time of day; months are zero-based.
		Calendar t = Calendar.getInstance();
		t.set(Calendar.YEAR, year);
		t.set(Calendar.MONTH, month);
		t.set(Calendar.DAY_OF_MONTH, day);

		Calendar n = Calendar.getInstance();
		n.setTime(new Date());

		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, 1815);
		c.set(Calendar.MONTH, Calendar.FEBRUARY);
		c.set(Calendar.DAY_OF_MONTH, 1);

		// Example: 2 January 1815 falls before the lower bound and becomes 1815, FEBRUARY, 1.
		// Today passes because t was built before n.
		if(t.after(n))
			super.onDateChanged(view, n.get(Calendar.YEAR), n.get(Calendar.MONTH), n.get(Calendar.DAY_OF_MONTH));
		else if (t.before(c))
			super.onDateChanged(view, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		else super.onDateChanged(view, year, month, day);
	}
}
