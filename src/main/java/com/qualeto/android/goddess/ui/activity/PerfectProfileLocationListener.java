/*
 * Debounced click handler that starts location selection on PerfectProfileActivity. The base class
 * filters rapid repeat taps, so one quick burst of taps reaches selectLocation only once.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PerfectProfileLocationListener extends DebouncingOnClickListener {
  private final PerfectProfileActivity$$ViewBinder binder;
  private final PerfectProfileActivity activity;

  PerfectProfileLocationListener(PerfectProfileActivity$$ViewBinder binder,
      PerfectProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.selectLocation();
  }
}
