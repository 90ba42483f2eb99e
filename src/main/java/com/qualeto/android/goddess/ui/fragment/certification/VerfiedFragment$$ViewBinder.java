/*
 * Binds VerfiedFragment's image and desc views from the inflated layout by resource id, casting
 * each to its field's type and failing if either id is missing. unbind nulls both fields.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class VerfiedFragment$$ViewBinder<T extends VerfiedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427410, "field 'image'");
    target.image = finder.castView(view, 2131427410, "field 'image'");
    view = finder.findRequiredView(source, 2131427408, "field 'desc'");
    target.desc = finder.castView(view, 2131427408, "field 'desc'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.desc = null;
  }
}
