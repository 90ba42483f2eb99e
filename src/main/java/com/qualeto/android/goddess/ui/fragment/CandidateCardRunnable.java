/*
 * Delayed step that places one given card through the fragment's placeCard. It is skipped if
 * calling was turned off between posting and running.
 */
package com.qualeto.android.goddess.ui.fragment;

import com.qualeto.android.goddess.ui.widget.goddess.CandidateCardView;

class CandidateCardRunnable implements Runnable {

  final FemaleCallFragment fragment;

  final CandidateCardView cardView;

  CandidateCardRunnable(FemaleCallFragment fragment, CandidateCardView cardView) {
    this.fragment = fragment;
    this.cardView = cardView;
  }

  @Override
  public void run() {
    if (fragment.calling) {
      fragment.placeCard(cardView);
    }
  }
}
