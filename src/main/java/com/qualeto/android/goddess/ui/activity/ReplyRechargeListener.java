/*
 * Debounced click handler for ReplyGoddessCallActivity's recharge button. It forwards the tapped
 * view to clickOnRechargeBtn and drops rapid repeat taps.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyRechargeListener extends DebouncingOnClickListener {
  private final ReplyGoddessCallActivity$$ViewBinder binder;
  final ReplyGoddessCallActivity activity;

  ReplyRechargeListener(ReplyGoddessCallActivity$$ViewBinder binder,
      ReplyGoddessCallActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickOnRechargeBtn(view);
  }
}
