/*
 * ButterKnife binder that finds the two required score views in source by their ids, casts each
 * one and stores it on the target. unbind sets both fields back to null.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CharmScoreVsBottomView$$ViewBinder<T extends com.qualeto.android.goddess.ui.widget.CharmScoreVsBottomView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427579, "field 'goddessView'");
    target.goddessView = finder.castView(view, 2131427579, "field 'goddessView'");
    view = finder.findRequiredView(source, 2131427580, "field 'meView'");
    target.meView = finder.castView(view, 2131427580, "field 'meView'");
  }

  @Override public void unbind(T target) {
    target.goddessView = null;
    target.meView = null;
  }
}
