/*
 * Hands every touch event on the call view to the fragment's touchOnCall. The boolean it returns
 * tells Android whether the event was consumed.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class CallTouchListener implements View.OnTouchListener {

  final FemaleCallFragment$$ViewBinder binder;

  final FemaleCallFragment fragment;

  CallTouchListener(FemaleCallFragment$$ViewBinder binder, FemaleCallFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.touchOnCall(view, event);
  }
}
