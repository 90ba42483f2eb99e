/*
 * ButterKnife binder for CallTempleDialog. bind looks up each required view in source by id, casts
 * it to its field's type and stores it on the target. It also attaches debounced click listeners
 * that forward to clickOnClose and clickOnUserTemple. unbind sets the same seven fields back to
 * null. findRequiredView throws when an id is absent, so the layout must contain all seven views.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CallTempleDialog$$ViewBinder<T extends com.qualeto.android.goddess.ui.widget.CallTempleDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427572, "field 'close' and method 'clickOnClose'");
    target.close = finder.castView(view, 2131427572, "field 'close'");
    // DebouncingOnClickListener ignores clicks that come too soon after an accepted one, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickOnClose();
        }
      });
    view = finder.findRequiredView(source, 2131427573, "field 'hi'");
    target.hi = finder.castView(view, 2131427573, "field 'hi'");
    view = finder.findRequiredView(source, 2131427574, "field 'notice'");
    target.notice = finder.castView(view, 2131427574, "field 'notice'");
    // The line field is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, 2131427571, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, 2131427405, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131427405, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131427575, "field 'useTemple' and method 'clickOnUserTemple'");
    target.useTemple = finder.castView(view, 2131427575, "field 'useTemple'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.clickOnUserTemple();
        }
      });
    view = finder.findRequiredView(source, 2131427409, "field 'indicator'");
    target.indicator = finder.castView(view, 2131427409, "field 'indicator'");
  }

  @Override public void unbind(T target) {
    target.close = null;
    target.hi = null;
    target.notice = null;
    target.line = null;
    target.viewPager = null;
    target.useTemple = null;
    target.indicator = null;
  }
}
