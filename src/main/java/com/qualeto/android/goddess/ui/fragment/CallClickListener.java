/*
 * Passes a debounced click on the call view to the fragment's clickOnCall, without the view. The
 * binder is only stored.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallClickListener extends DebouncingOnClickListener {

  final FemaleCallFragment$$ViewBinder binder;

  final FemaleCallFragment fragment;

  CallClickListener(FemaleCallFragment$$ViewBinder binder, FemaleCallFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickOnCall();
  }
}
