/*
 * Binds SysNotificationActivity's list and empty-text fields: each is looked up by resource ID as
 * a required view, where a missing view fails with the quoted field description, then cast to the
 * field's type; unbind sets both fields to null.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

public class SysNotificationActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.SysNotificationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427450, "field 'listView'");
    target.listView = finder.castView(view, 2131427450, "field 'listView'");
    view = finder.findRequiredView(source, 2131427395, "field 'emptyView'");
    target.emptyView = finder.castView(view, 2131427395, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.emptyView = null;
  }
}
