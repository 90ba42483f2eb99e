/*
 * Edit-view click handler for the city profile screen: ButterKnife's debouncing base drops rapid
 * repeat taps, and each accepted tap is forwarded to the activity's clickOnEditView.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityProfileEditClickListener extends DebouncingOnClickListener {

    final CityProfileEditActivity$$ViewBinder binder;
    final CityProfileEditActivity activity;

    CityProfileEditClickListener(CityProfileEditActivity$$ViewBinder binder, CityProfileEditActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickOnEditView(view);
    }
}
