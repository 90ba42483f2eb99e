/*
 * Turns a debounced click on the switch-camera button into
 * RecordVideoFragment.onSwitchCameraClick. That fragment's view binder creates it, passing itself
 * and the target.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchCameraClickListener extends DebouncingOnClickListener {
  final RecordVideoFragment$$ViewBinder binder;
  final RecordVideoFragment fragment;

  SwitchCameraClickListener(RecordVideoFragment$$ViewBinder binder, RecordVideoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onSwitchCameraClick();
  }
}
