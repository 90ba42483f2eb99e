/*
 * Ends calling through stopCalling when run, and does nothing if the fragment's calling flag is
 * already cleared.
 */
package com.qualeto.android.goddess.ui.fragment;

class CallStartRunnable implements Runnable {

  final FemaleCallFragment fragment;

  CallStartRunnable(FemaleCallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.calling) {
      fragment.stopCalling();
    }
  }
}
