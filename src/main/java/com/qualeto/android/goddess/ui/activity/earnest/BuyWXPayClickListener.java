/*
 * Forwards a click on the WeChat Pay row to the activity's clickOnWXPay. The debouncing base class
 * drops rapid repeat clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.activity.earnest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyWXPayClickListener extends DebouncingOnClickListener {
  final BuyEarnestMoneyActivity$$ViewBinder viewBinder;
  final BuyEarnestMoneyActivity target;

  BuyWXPayClickListener(BuyEarnestMoneyActivity$$ViewBinder viewBinder, BuyEarnestMoneyActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.clickOnWXPay(view);
  }
}
