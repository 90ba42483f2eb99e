/*
 * Clear-button click handler for the date profile screen: ButterKnife's debouncing base drops
 * rapid repeat taps, and each accepted tap is forwarded to the activity's clickOnClear.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DateProfileClearClickListener extends DebouncingOnClickListener {

    final DateProfileEditActivity$$ViewBinder binder;
    final DateProfileEditActivity activity;

    DateProfileClearClickListener(DateProfileEditActivity$$ViewBinder binder, DateProfileEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickOnClear(view);
    }
}
