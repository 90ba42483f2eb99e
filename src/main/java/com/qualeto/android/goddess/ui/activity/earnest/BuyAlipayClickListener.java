/*
 * Forwards a click on the Alipay row to the activity's clickOnAlipay. The debouncing base class
 * drops rapid repeat clicks before doClick runs.
 */
package com.qualeto.android.goddess.ui.activity.earnest;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyAlipayClickListener extends DebouncingOnClickListener {
  final BuyEarnestMoneyActivity$$ViewBinder viewBinder;
  final BuyEarnestMoneyActivity target;

  BuyAlipayClickListener(BuyEarnestMoneyActivity$$ViewBinder viewBinder, BuyEarnestMoneyActivity target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.clickOnAlipay(view);
  }
}
