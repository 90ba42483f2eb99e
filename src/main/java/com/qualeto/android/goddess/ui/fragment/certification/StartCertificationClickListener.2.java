/*
 * Turns a debounced click on the start button into InfoFragment.onStartCertificationClick.
 * InfoFragment's view binder creates it, passing itself and the target.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartCertificationClickListener extends DebouncingOnClickListener {
  final InfoFragment$$ViewBinder binder;
  final InfoFragment fragment;

  StartCertificationClickListener(InfoFragment$$ViewBinder binder, InfoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onStartCertificationClick();
  }
}
