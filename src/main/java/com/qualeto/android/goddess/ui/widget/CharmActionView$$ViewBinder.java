/*
 * ButterKnife binder for CharmActionView. bind finds each of the six required views in source by
 * id, casts it to its field's type and stores it on the target. It also wires a debounced click on
 * the avatar that calls clickOnAvatar with the clicked view. unbind clears the same six fields to
 * null.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CharmActionView$$ViewBinder<T extends com.qualeto.android.goddess.ui.widget.CharmActionView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, so the inflated layout must hold all six views
    // before binding.
    view = finder.findRequiredView(source, 2131427576, "field 'headerView'");
    target.headerView = finder.castView(view, 2131427576, "field 'headerView'");
    view = finder.findRequiredView(source, 2131427473, "field 'avatarView' and method 'clickOnAvatar'");
    target.avatarView = finder.castView(view, 2131427473, "field 'avatarView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickOnAvatar(v);
        }
      });
    view = finder.findRequiredView(source, 2131427500, "field 'nickView'");
    target.nickView = finder.castView(view, 2131427500, "field 'nickView'");
    view = finder.findRequiredView(source, 2131427408, "field 'descView'");
    target.descView = finder.castView(view, 2131427408, "field 'descView'");
    view = finder.findRequiredView(source, 2131427578, "field 'timeView'");
    target.timeView = finder.castView(view, 2131427578, "field 'timeView'");
    view = finder.findRequiredView(source, 2131427577, "field 'incCharmScoresView'");
    target.incCharmScoresView = finder.castView(view, 2131427577, "field 'incCharmScoresView'");
  }

  @Override public void unbind(T target) {
    target.headerView = null;
    target.avatarView = null;
    target.nickView = null;
    target.descView = null;
    target.timeView = null;
    target.incCharmScoresView = null;
  }
}
