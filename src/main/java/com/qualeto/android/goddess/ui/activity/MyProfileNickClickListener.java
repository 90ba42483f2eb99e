/*
 * Forwards a debounced click on the nickname item to MyProfileActivity.clickOnNick, passing the
 * clicked view through, so rapid repeat taps reach the activity once.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyProfileNickClickListener extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder viewBinder;
    final MyProfileActivity activity;

    MyProfileNickClickListener(MyProfileActivity$$ViewBinder viewBinder, MyProfileActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickOnNick(view);
    }
}
