/*
 * Turns a debounced click on the submit button into UpLoadCerficationFragment.clickOnSubmit. That
 * fragment's view binder creates it, passing itself and the target.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final UpLoadCerficationFragment$$ViewBinder binder;
  final UpLoadCerficationFragment fragment;

  SubmitClickListener(UpLoadCerficationFragment$$ViewBinder binder, UpLoadCerficationFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.clickOnSubmit();
  }
}
