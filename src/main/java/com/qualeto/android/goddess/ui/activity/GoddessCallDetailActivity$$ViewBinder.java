/*
 * Binds the call-detail screen's single list view from the layout into the activity's listView
 * field, and clears that field again on unbind.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GoddessCallDetailActivity$$ViewBinder<T extends GoddessCallDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427447, "field 'listView'");
    target.listView = finder.castView(view, 2131427447, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
