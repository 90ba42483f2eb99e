/*
 * Binds VisitorsActivity's empty container, loading container, error text and list fields, each
 * looked up by resource ID as a required view and cast to the field's type; a missing view fails
 * with the quoted description. unbind sets all four fields to null.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

public class VisitorsActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.VisitorsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427394, "field 'emptyContainerView'");
    target.emptyContainerView = finder.castView(view, 2131427394, "field 'emptyContainerView'");
    view = finder.findRequiredView(source, 2131427397, "field 'loadingContainerView'");
    target.loadingContainerView = finder.castView(view, 2131427397, "field 'loadingContainerView'");
    view = finder.findRequiredView(source, 2131427398, "field 'errorTextView' and method 'clickOnErrorTextView'");
    target.errorTextView = finder.castView(view, 2131427398, "field 'errorTextView'");
    // The error text also gets a debouncing click listener that drops rapid repeat taps and
    // forwards each accepted tap to clickOnErrorTextView; unbind leaves this listener on the view.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickOnErrorTextView(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427447, "field 'listView'");
    target.listView = finder.castView(view, 2131427447, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.emptyContainerView = null;
    target.loadingContainerView = null;
    target.errorTextView = null;
    target.listView = null;
  }
}
