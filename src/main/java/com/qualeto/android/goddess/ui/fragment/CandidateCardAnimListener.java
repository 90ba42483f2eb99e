/*
 * When a candidate card's animation ends, hides the card and clears its animation. It then moves
 * the card from the fragment's active cardViews list back into the idleCards pool for reuse.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.qualeto.android.goddess.ui.widget.goddess.CandidateCardView;
import com.qualeto.android.goddess.util.ViewUtils;

class CandidateCardAnimListener implements Animation.AnimationListener {

  final FemaleCallFragment fragment;

  final CandidateCardView cardView;

  CandidateCardAnimListener(FemaleCallFragment fragment, CandidateCardView cardView) {
    this.fragment = fragment;
    this.cardView = cardView;
  }

  @Override
  public void onAnimationStart(Animation animation) {

  }

  @Override
  public void onAnimationEnd(Animation animation) {
    ViewUtils.setViewVisibility(cardView, View.INVISIBLE);
    cardView.clearAnimation();
    // The contains check keeps the pool free of duplicates if the end callback fires more than
    // once for the same card.
    if (!fragment.idleCards.contains(cardView)) {
      fragment.idleCards.add(cardView);
    }
    fragment.cardViews.remove(cardView);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {

  }
}
