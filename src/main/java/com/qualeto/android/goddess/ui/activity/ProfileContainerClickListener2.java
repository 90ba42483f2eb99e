/*
 * Forwards a debounced click on the profile container to
 * MalePersonalCenterActivity.clickOnProfileContainer, passing the clicked view through, so rapid
 * repeat taps reach the activity once.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileContainerClickListener2 extends DebouncingOnClickListener {
    final MalePersonalCenterActivity$$ViewBinder viewBinder;
    final MalePersonalCenterActivity activity;

    ProfileContainerClickListener2(MalePersonalCenterActivity$$ViewBinder viewBinder, MalePersonalCenterActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickOnProfileContainer(view);
    }
}
