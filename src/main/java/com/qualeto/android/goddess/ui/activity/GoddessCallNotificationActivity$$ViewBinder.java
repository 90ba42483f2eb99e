/*
 * Binds the call-notification screen's XListView and empty-state TextView by numeric id into the
 * activity's fields. unbind nulls both fields again.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GoddessCallNotificationActivity$$ViewBinder<T extends GoddessCallNotificationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427447, "field 'listView'");
    target.listView = finder.castView(view, 2131427447, "field 'listView'");
    view = finder.findRequiredView(source, 2131427395, "field 'emptyView'");
    target.emptyView = finder.castView(view, 2131427395, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.emptyView = null;
  }
}
