/*
 * ButterKnife binder run from ButterKnife.bind in onCreate: it finds the list and empty views by
 * id and casts them into the activity's fields, and unbind sets both fields back to null so the
 * activity no longer holds the views.
 */
package com.qualeto.android.goddess.ui.activity.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GiftNotificationActivity$$ViewBinder<T extends GiftNotificationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the layout lacks the view.
    view = (View) finder.findRequiredView(source, 2131427447, "field 'list'");
    target.list = finder.castView(view, 2131427447, "field 'list'");
    view = (View) finder.findRequiredView(source, 2131427395, "field 'empty'");
    target.empty = finder.castView(view, 2131427395, "field 'empty'");
  }

  @Override public void unbind(T target) {
    target.list = null;
    target.empty = null;
  }
}
