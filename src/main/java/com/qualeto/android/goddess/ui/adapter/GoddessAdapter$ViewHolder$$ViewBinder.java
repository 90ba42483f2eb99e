/*
 * Assigns the three card views and the divider of a GoddessAdapter.ViewHolder from the row by id,
 * casting the cards to their field type, and sets all four to null on unbind. The divider is kept
 * as a plain View, so no cast is applied to it.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class GoddessAdapter$ViewHolder$$ViewBinder<T extends GoddessAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.firstView = finder.castView((View) finder.findRequiredView(source, R.id.first_view, "field 'firstView'"), R.id.first_view, "field 'firstView'");
    target.secondView = finder.castView((View) finder.findRequiredView(source, R.id.second_view, "field 'secondView'"), R.id.second_view, "field 'secondView'");
    target.thirdView = finder.castView((View) finder.findRequiredView(source, R.id.third_view, "field 'thirdView'"), R.id.third_view, "field 'thirdView'");
    target.lineView = (View) finder.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override public void unbind(T target) {
    target.firstView = null;
    target.secondView = null;
    target.thirdView = null;
    target.lineView = null;
  }
}
