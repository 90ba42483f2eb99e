/*
 * Click handler bound to the profile screen's status view. The debouncing base class drops rapid
 * repeat taps before doClick forwards the tapped view to the activity.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyProfileStatusClickListener extends DebouncingOnClickListener {
  private final MyProfileActivity$$ViewBinder binder;
  private final MyProfileActivity activity;

  MyProfileStatusClickListener(MyProfileActivity$$ViewBinder binder, MyProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clickOnStatus(view);
  }
}
