/*
 * Forwards a debounced click on MainActivity's activity button to clickOnAppActivity, so a rapid
 * double tap is delivered to the activity only once.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppActivityClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder viewBinder;
    final MainActivity activity;

    AppActivityClickListener(MainActivity$$ViewBinder viewBinder, MainActivity activity)
    {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        this.activity.clickOnAppActivity();
    }
}
