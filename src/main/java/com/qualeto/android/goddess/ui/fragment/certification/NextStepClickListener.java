/*
 * Turns a debounced click on the next-step button into ViewVideoFragment.clickOnNextStep. That
 * fragment's view binder creates it, passing itself and the target.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextStepClickListener extends DebouncingOnClickListener {
  final ViewVideoFragment$$ViewBinder binder;
  final ViewVideoFragment fragment;

  NextStepClickListener(ViewVideoFragment$$ViewBinder binder, ViewVideoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickOnNextStep();
  }
}
