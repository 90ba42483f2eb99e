/*
 * Connects BuyEarnestMoneyActivity to its layout. bind finds each view by id in the given source
 * and casts it into the activity's package-visible field. It also gives the WeChat Pay and Alipay
 * rows debounced click listeners that call back into the activity, and unbind nulls the five
 * fields. The finder uses the quoted descriptions in the error it raises when a view is missing or
 * has the wrong type.
 */
package com.qualeto.android.goddess.ui.activity.earnest;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BuyEarnestMoneyActivity$$ViewBinder<T extends BuyEarnestMoneyActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427400, "field 'countEarnestBalanceView'");
    target.countEarnestBalanceView = finder.castView(view, 2131427400, "field 'countEarnestBalanceView'");
    view = finder.findRequiredView(source, 2131427401, "field 'countMoneyView'");
    target.countMoneyView = finder.castView(view, 2131427401, "field 'countMoneyView'");
    view = finder.findRequiredView(source, 2131427403, "field 'wxpayView' and method 'clickOnWXPay'");
    target.wxpayView = finder.castView(view, 2131427403, "field 'wxpayView'");
    // The local view variable is reused, so each listener must be set before the next lookup
    // overwrites it.
    view.setOnClickListener(
      new BuyWXPayClickListener(this, target)); view = finder.findRequiredView(source, 2131427404, "field 'alipayView' and method 'clickOnAlipay'");
    target.alipayView = finder.castView(view, 2131427404, "field 'alipayView'");
    view.setOnClickListener(
      new BuyAlipayClickListener(this, target)); view = finder.findRequiredView(source, 2131427395, "field 'emptyView'");
    target.emptyView = finder.castView(view, 2131427395, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.countEarnestBalanceView = null;
    target.countMoneyView = null;
    target.wxpayView = null;
    target.alipayView = null;
    target.emptyView = null;
  }
}
