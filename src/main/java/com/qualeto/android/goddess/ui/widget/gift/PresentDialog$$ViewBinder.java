/*
 * Binds the dialog's six view fields by id. It also attaches click listeners to the buy, cancel
 * and send buttons, each forwarding to the matching dialog method. unbind nulls the six fields but
 * leaves the listeners set on the views.
 */
package com.qualeto.android.goddess.ui.widget.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PresentDialog$$ViewBinder<T extends PresentDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427405, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131427405, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131427508, "field 'myEarnestMoney'");
    target.myEarnestMoney = finder.castView(view, 2131427508, "field 'myEarnestMoney'");
    // Here the description names both the field and its click method, so the error for a missing
    // view points at both.
    view = finder.findRequiredView(source, 2131427680, "field 'bugEarnest' and method 'onBuyClick'");
    target.bugEarnest = finder.castView(view, 2131427680, "field 'bugEarnest'");
    // The listener is set on the found view and keeps this binder and the target. Clicks reach the
    // dialog through its public handler method.
    view.setOnClickListener(new BuyClickListener(this, target));
    view = finder.findRequiredView(source, 2131427409, "field 'indicator'");
    target.indicator = finder.castView(view, 2131427409, "field 'indicator'");
    view = finder.findRequiredView(source, 2131427681, "field 'cancel' and method 'onCancelClick'");
    target.cancel = finder.castView(view, 2131427681, "field 'cancel'");
    view.setOnClickListener(new CancelClickListener(this, target));
    view = finder.findRequiredView(source, 2131427438, "field 'send' and method 'onSendClick'");
    target.send = finder.castView(view, 2131427438, "field 'send'");
    view.setOnClickListener(new SendClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.myEarnestMoney = null;
    target.bugEarnest = null;
    target.indicator = null;
    target.cancel = null;
    target.send = null;
  }
}
