/*
 * Binds the required view with id reason into ReportActivity's reason field, failing with the
 * quoted field description if the view is absent, and clears that field on unbind.
 */
package com.qualeto.android.goddess.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.reason = finder.castView(finder.findRequiredView(source, R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'");
  }

  @Override public void unbind(T target) {
    target.reason = null;
  }
}
