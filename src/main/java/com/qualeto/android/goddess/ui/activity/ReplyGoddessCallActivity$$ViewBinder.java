/*
 * Binds six views of ReplyGoddessCallActivity into fields through ButterKnife's Finder, throwing
 * if any is missing. It also attaches a click listener to the recharge button, which is not kept
 * in a field. unbind clears the six fields.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

public class ReplyGoddessCallActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.ReplyGoddessCallActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427524, "field 'headerTipsView'");
    target.headerTipsView = finder.castView(view, 2131427524, "field 'headerTipsView'");
    view = finder.findRequiredView(source, 2131427525, "field 'replyContentView'");
    target.replyContentView = finder.castView(view, 2131427525, "field 'replyContentView'");
    view = finder.findRequiredView(source, 2131427526, "field 'moneyCheckBox'");
    target.moneyCheckBox = finder.castView(view, 2131427526, "field 'moneyCheckBox'");
    view = finder.findRequiredView(source, 2131427527, "field 'raiseAwarenessContainerView'");
    target.raiseAwarenessContainerView = finder.castView(view, 2131427527, "field 'raiseAwarenessContainerView'");
    view = finder.findRequiredView(source, 2131427528, "field 'raiseAwarenessEarnestMoneyView'");
    target.raiseAwarenessEarnestMoneyView = finder.castView(view, 2131427528, "field 'raiseAwarenessEarnestMoneyView'");
    view = finder.findRequiredView(source, 2131427400, "field 'countEarnestBalanceView'");
    target.countEarnestBalanceView = finder.castView(view, 2131427400, "field 'countEarnestBalanceView'");
    // This view is bound only for its click, so it is not stored and unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, 2131427529, "method 'clickOnRechargeBtn'");
    view.setOnClickListener(
      new ReplyRechargeListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.headerTipsView = null;
    target.replyContentView = null;
    target.moneyCheckBox = null;
    target.raiseAwarenessContainerView = null;
    target.raiseAwarenessEarnestMoneyView = null;
    target.countEarnestBalanceView = null;
  }
}
