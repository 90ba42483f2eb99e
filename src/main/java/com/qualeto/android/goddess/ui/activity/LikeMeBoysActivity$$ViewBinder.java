/*
 * Attaches the four views of the liked-me list screen to the activity's fields and wires a click
 * listener on the error text. It uses ButterKnife's Finder, whose required lookup fails when a
 * view is absent. unbind clears the same fields.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LikeMeBoysActivity$$ViewBinder<T extends LikeMeBoysActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427394, "field 'emptyContainerView'");
    target.emptyContainerView = finder.castView(view, 2131427394, "field 'emptyContainerView'");
    view = finder.findRequiredView(source, 2131427397, "field 'loadingContainerView'");
    target.loadingContainerView = finder.castView(view, 2131427397, "field 'loadingContainerView'");
    // The error text view is looked up once and gets both a field and a click listener. The
    // listener is built with this binder and the target.
    view = finder.findRequiredView(source, 2131427398, "field 'errorTextView' and method 'clickOnErrorTextView'");
    target.errorTextView = finder.castView(view, 2131427398, "field 'errorTextView'");
    view.setOnClickListener(
      new LikeMeBoysErrorClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131427399, "field 'goddessListView'");
    target.goddessListView = finder.castView(view, 2131427399, "field 'goddessListView'");
  }

  /**
   * Clears every field set in bind so the activity holds no view references after it is unbound.
   */
  @Override public void unbind(T target) {
    target.emptyContainerView = null;
    target.loadingContainerView = null;
    target.errorTextView = null;
    target.goddessListView = null;
  }
}
