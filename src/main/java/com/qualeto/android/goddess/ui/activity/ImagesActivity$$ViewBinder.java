/*
 * Binds ImagesActivity's pager and page-counter views. bind looks up both required views by id and
 * stores them in viewPager and numbersView, and unbind sets both fields back to null.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class ImagesActivity$$ViewBinder<T extends ImagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is missing from the source.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.numbers_view, "field 'numbersView'");
    target.numbersView = finder.castView(view, R.id.numbers_view, "field 'numbersView'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.numbersView = null;
  }
}
