/*
 * Binds the call-event screen's pager, cover image, rotating surface, indicator text and
 * description text by numeric id into the activity's fields. unbind nulls those same five fields
 * again.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GoddessCallEventActivity$$ViewBinder<T extends GoddessCallEventActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427405, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131427405, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131427406, "field 'coverView'");
    target.coverView = finder.castView(view, 2131427406, "field 'coverView'");
    view = finder.findRequiredView(source, 2131427407, "field 'rollView'");
    target.rollView = finder.castView(view, 2131427407, "field 'rollView'");
    view = finder.findRequiredView(source, 2131427409, "field 'indicatorView'");
    target.indicatorView = finder.castView(view, 2131427409, "field 'indicatorView'");
    view = finder.findRequiredView(source, 2131427408, "field 'descView'");
    target.descView = finder.castView(view, 2131427408, "field 'descView'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.coverView = null;
    target.rollView = null;
    target.indicatorView = null;
    target.descView = null;
  }
}
