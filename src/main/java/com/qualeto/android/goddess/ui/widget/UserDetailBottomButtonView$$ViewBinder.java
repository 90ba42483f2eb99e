/*
 * Connects a UserDetailBottomButtonView's icon ImageView and description TextView to their views
 * by id, and fails if either is missing. unbind nulls both fields so the target stops holding the
 * views.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserDetailBottomButtonView$$ViewBinder<T extends com.qualeto.android.goddess.ui.widget.UserDetailBottomButtonView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427694, "field 'iconView'");
    target.iconView = finder.castView(view, 2131427694, "field 'iconView'");
    view = finder.findRequiredView(source, 2131427408, "field 'descView'");
    target.descView = finder.castView(view, 2131427408, "field 'descView'");
  }

  @Override public void unbind(T target) {
    target.iconView = null;
    target.descView = null;
  }
}
