/*
 * Attaches the activity's tab host and one clickable view, and routes that view's clicks to
 * AppActivityClickListener. unbind releases both fields.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The tab host is found under the platform id android.R.id.tabhost, not an app id.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabHost'");
    target.tabHost = finder.castView(view, android.R.id.tabhost, "field 'tabHost'");
    view = finder.findRequiredView(source, 2131427452, "field 'activity' and method 'clickOnAppActivity'");
    target.activity = finder.castView(view, 2131427452, "field 'activity'");
    view.setOnClickListener(
      new AppActivityClickListener(this, target)
    );
  }

  /**
   * Nulls both fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tabHost = null;
    target.activity = null;
  }
}
