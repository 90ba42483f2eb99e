/*
 * Turns a debounced click into the fragment's clickOnCity, passing the clicked view along. The
 * binder reference is only stored.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityClickListener extends DebouncingOnClickListener {

  final BaseTabFragment$$ViewBinder binder;

  final BaseTabFragment fragment;

  CityClickListener(BaseTabFragment$$ViewBinder binder, BaseTabFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickOnCity(view);
  }
}
