/*
 * Bottom bar that compares a given user's charm score with the current user's, giving each side
 * its user and whether it wins. The constructor inflates the layout and binds the views, and this
 * must happen before bindUsers is used. A null goddess leaves both sides unchanged.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.User;

public class CharmScoreVsBottomView extends LinearLayout {

  @Bind(R.id.goddess)
  CharmScoreVsView goddessView;

  @Bind(R.id.me)
  CharmScoreVsView meView;

  public CharmScoreVsBottomView(final Context context) {
    this(context, null);
  }

  public CharmScoreVsBottomView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CharmScoreVsBottomView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    inflate(context, R.layout.charm_score_vs_bottom_bar, this);
    ButterKnife.bind(this);
  }

  public void bindUsers(final User goddess) {
    if (goddess != null) {
      final User currentUser = AppModelManager.getInstance().getCurrentUser();

      // Both flags use strict comparisons, so a tie marks neither side as the winner. For example,
      // 120 against 80 marks only the goddess side, while 80 against 80 marks neither.
      goddessView.bindUser(goddess, goddess.getDetail().getCharmScore() > currentUser.getDetail().getCharmScore());
      meView.bindUser(currentUser, goddess.getDetail().getCharmScore() < currentUser.getDetail().getCharmScore());
    }
  }
}
