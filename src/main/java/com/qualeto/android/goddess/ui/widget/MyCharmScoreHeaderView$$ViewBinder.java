/*
 * Binds MyCharmScoreHeaderView's total and increase score fields to views found through
 * ButterKnife's Finder, which fails when either is missing; unbind clears both fields.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

public class MyCharmScoreHeaderView$$ViewBinder<T extends MyCharmScoreHeaderView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.charmScoreView = finder.castView((View) finder.findRequiredView(source, 2131427502, "field 'charmScoreView'"), 2131427502, "field 'charmScoreView'");
    target.incCharmScoreView = finder.castView((View) finder.findRequiredView(source, 2131427615, "field 'incCharmScoreView'"), 2131427615, "field 'incCharmScoreView'");
  }

  @Override public void unbind(T target) {
    target.charmScoreView = null;
    target.incCharmScoreView = null;
  }
}
