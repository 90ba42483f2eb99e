/*
 * Binds ProfessionProfileEditActivity's text field and profession grid through ButterKnife's
 * Finder, throwing if either view is missing; unbind nulls both.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

public class ProfessionProfileEditActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.ProfessionProfileEditActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427441, "field 'editView'");
    target.editView = finder.castView(view, 2131427441, "field 'editView'");
    view = finder.findRequiredView(source, 2131427518, "field 'professionsGridView'");
    target.professionsGridView = finder.castView(view, 2131427518, "field 'professionsGridView'");
  }

  @Override public void unbind(T target) {
    target.editView = null;
    target.professionsGridView = null;
  }
}
