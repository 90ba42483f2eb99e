/*
 * Passes a debounced click on the resume-animation view to the fragment's clickOnResumeAnim. The
 * binder is only stored.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResumeAnimClickListener extends DebouncingOnClickListener {

  final FemaleCallFragment$$ViewBinder binder;

  final FemaleCallFragment fragment;

  ResumeAnimClickListener(FemaleCallFragment$$ViewBinder binder, FemaleCallFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clickOnResumeAnim();
  }
}
