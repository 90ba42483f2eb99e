/*
 * Click listener that the view binder attaches to MyPositionActivity's reposition button. Each
 * click that ButterKnife's debouncing base lets through calls onRepositionClick.
 */
package com.qualeto.android.goddess.ui.activity.position;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RepositionClickListener extends DebouncingOnClickListener {
  final MyPositionActivity$$ViewBinder binder;
  final MyPositionActivity activity;

  RepositionClickListener(MyPositionActivity$$ViewBinder binder, MyPositionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRepositionClick();
  }
}
