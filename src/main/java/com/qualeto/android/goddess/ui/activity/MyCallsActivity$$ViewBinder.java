/*
 * Looks up the list view and empty view of a MyCallsActivity by id, casts them into the target's
 * fields in bind, and clears both fields again in unbind.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class MyCallsActivity$$ViewBinder<T extends MyCallsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427447, "field 'listView'");
    target.listView = finder.castView (view, 2131427447, "field 'listView'");
    view = finder.findRequiredView(source, 2131427395, "field 'emptyView'");
    target.emptyView = finder.castView (view, 2131427395, "field 'emptyView'");
  }

  /**
   * Only the field references are cleared; the views themselves stay in the layout.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.emptyView = null;
  }
}
