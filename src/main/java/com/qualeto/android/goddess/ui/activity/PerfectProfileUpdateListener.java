/*
 * Debounced click handler that submits the profile through PerfectProfileActivity.updateProfile.
 * Rapid repeat taps inside the base class's debounce window are ignored and start no extra
 * submission.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PerfectProfileUpdateListener extends DebouncingOnClickListener {
  private final PerfectProfileActivity$$ViewBinder binder;
  private final PerfectProfileActivity activity;

  PerfectProfileUpdateListener(PerfectProfileActivity$$ViewBinder binder,
      PerfectProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.updateProfile();
  }
}
