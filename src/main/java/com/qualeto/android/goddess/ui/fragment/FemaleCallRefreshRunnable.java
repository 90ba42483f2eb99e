/*
 * Runnable that only calls the fragment's scheduleNextCard, so that step can be posted for later.
 */
package com.qualeto.android.goddess.ui.fragment;

class FemaleCallRefreshRunnable implements Runnable {

  final FemaleCallFragment fragment;

  FemaleCallRefreshRunnable(FemaleCallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.scheduleNextCard();
  }
}
