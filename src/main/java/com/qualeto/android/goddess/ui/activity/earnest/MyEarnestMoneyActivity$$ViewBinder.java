/*
 * Connects MyEarnestMoneyActivity to its layout. bind finds each of the six views by id in the
 * given source and casts it into the activity's package-visible field of the same name, and unbind
 * sets all six back to null. No click listeners are attached here, because row clicks reach the
 * activity through its own listener interface.
 */
package com.qualeto.android.goddess.ui.activity.earnest;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyEarnestMoneyActivity$$ViewBinder<T extends MyEarnestMoneyActivity> implements ViewBinder<T> {
  /**
   * Every view is required, so a layout missing any of these ids makes the finder throw with the
   * field named in its message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427458, "field 'myEarnestMoneyBalanceView'");
    target.myEarnestMoneyBalanceView = finder.castView(view, 2131427458, "field 'myEarnestMoneyBalanceView'");
    view = finder.findRequiredView(source, 2131427463, "field 'productsListView'");
    target.productsListView = finder.castView(view, 2131427463, "field 'productsListView'");
    view = finder.findRequiredView(source, 2131427460, "field 'loadingView'");
    target.loadingView = finder.castView(view, 2131427460, "field 'loadingView'");
    view = finder.findRequiredView(source, 2131427461, "field 'loadingEmptyView'");
    target.loadingEmptyView = finder.castView(view, 2131427461, "field 'loadingEmptyView'");
    view = finder.findRequiredView(source, 2131427459, "field 'loadingEmptyContainerView'");
    target.loadingEmptyContainerView = finder.castView(view, 2131427459, "field 'loadingEmptyContainerView'");
    view = finder.findRequiredView(source, 2131427462, "field 'productsContainerView'");
    target.productsContainerView = finder.castView(view, 2131427462, "field 'productsContainerView'");
  }

  @Override public void unbind(T target) {
    target.myEarnestMoneyBalanceView = null;
    target.productsListView = null;
    target.loadingView = null;
    target.loadingEmptyView = null;
    target.loadingEmptyContainerView = null;
    target.productsContainerView = null;
  }
}
