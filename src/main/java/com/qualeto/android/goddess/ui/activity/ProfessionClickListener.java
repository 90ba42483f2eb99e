/*
 * Forwards a debounced click on the profession item to MyProfileActivity.clickOnProfession,
 * passing the clicked view through, so rapid repeat taps reach the activity once.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfessionClickListener
        extends DebouncingOnClickListener {
    final MyProfileActivity$$ViewBinder viewBinder;
    final MyProfileActivity activity;

    ProfessionClickListener(MyProfileActivity$$ViewBinder viewBinder, MyProfileActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickOnProfession(view);
    }
}
