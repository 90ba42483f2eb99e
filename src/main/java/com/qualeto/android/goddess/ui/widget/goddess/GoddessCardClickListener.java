package com.qualeto.android.goddess.ui.widget.goddess;

import android.view.View;

import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;

/**
 * Opens the profile of the user the card was last set to.
 */
class GoddessCardClickListener implements View.OnClickListener {
    final GoddessCardView cardView;
    final User user;

    GoddessCardClickListener(GoddessCardView cardView, User user) {
        this.cardView = cardView;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        UserDetailActivity.start(cardView.getContext(), user.getId());
    }
}
