/*
 * Binds PhotoGridView's grid and empty-text fields to views found through ButterKnife's Finder,
 * failing when one is missing; unbind sets both back to null.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

public class PhotoGridView$$ViewBinder<T extends PhotoGridView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.photoGridView = finder.castView((View) finder.findRequiredView(source, 2131427675, "field 'photoGridView'"), 2131427675, "field 'photoGridView'");
    target.emptyView = finder.castView((View) finder.findRequiredView(source, 2131427395, "field 'emptyView'"), 2131427395, "field 'emptyView'");
  }

  @Override public void unbind(T target) {
    target.photoGridView = null;
    target.emptyView = null;
  }
}
