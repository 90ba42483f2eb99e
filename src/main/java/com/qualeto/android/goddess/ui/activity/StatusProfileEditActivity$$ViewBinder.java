/*
 * Binds the required edit_view and count_view into StatusProfileEditActivity's editView and
 * countView fields, failing if either is missing from the layout. No listeners are attached, and
 * unbind clears both fields.
 */
package com.qualeto.android.goddess.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class StatusProfileEditActivity$$ViewBinder<T extends StatusProfileEditActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    target.editView = finder.castView(finder.findRequiredView(source, R.id.edit_view, "field 'editView'"), R.id.edit_view, "field 'editView'");
    target.countView = finder.castView(finder.findRequiredView(source, R.id.count_view, "field 'countView'"), R.id.count_view, "field 'countView'");
  }

  @Override public void unbind(T target) {
    target.editView = null;
    target.countView = null;
  }
}
