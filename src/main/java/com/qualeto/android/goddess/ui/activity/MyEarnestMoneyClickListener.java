/*
 * Forwards a debounced click on the earnest-money item to
 * MalePersonalCenterActivity.clickOnMyEarnestMoney, passing the clicked view through, so rapid
 * repeat taps reach the activity once.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyEarnestMoneyClickListener extends DebouncingOnClickListener {
    final MalePersonalCenterActivity$$ViewBinder viewBinder;
    final MalePersonalCenterActivity activity;

    MyEarnestMoneyClickListener(MalePersonalCenterActivity$$ViewBinder viewBinder, MalePersonalCenterActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.clickOnMyEarnestMoney(view);
    }
}
