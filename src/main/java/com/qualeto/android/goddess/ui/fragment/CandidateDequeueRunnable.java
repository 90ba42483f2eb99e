/*
 * Shows the oldest pending candidate only when the fragment is attached, calling, and has an idle
 * card. It then schedules the next run whether or not anything was shown.
 */
package com.qualeto.android.goddess.ui.fragment;

class CandidateDequeueRunnable implements Runnable {

  final FemaleCallFragment fragment;

  CandidateDequeueRunnable(FemaleCallFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.getActivity() != null && fragment.calling
        && fragment.idleCards.size() > 0 && fragment.pendingCandidates.size() > 0) {
      fragment.showCandidate(fragment.pendingCandidates.get(0));
      fragment.pendingCandidates.remove(0);
    }
    fragment.scheduleNextCard();
  }
}
