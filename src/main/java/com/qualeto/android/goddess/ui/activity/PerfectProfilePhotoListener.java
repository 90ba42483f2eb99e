/*
 * Debounced click handler that starts PerfectProfileActivity's photo flow through doPhoto. The
 * base class filters quick repeated taps before doClick runs.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PerfectProfilePhotoListener extends DebouncingOnClickListener {
  private final PerfectProfileActivity$$ViewBinder binder;
  private final PerfectProfileActivity activity;

  PerfectProfilePhotoListener(PerfectProfileActivity$$ViewBinder binder,
      PerfectProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.doPhoto();
  }
}
