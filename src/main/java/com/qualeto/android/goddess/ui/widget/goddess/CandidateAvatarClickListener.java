/*
 * Holds the card and its binder; the inherited debouncing decides which taps reach doClick.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Avatar taps on a candidate card, debounced, reach the view's clickOnAvatar.
 */
class CandidateAvatarClickListener extends DebouncingOnClickListener {
    final CandidateCardView$$ViewBinder binder;
    final CandidateCardView view;

    CandidateAvatarClickListener(CandidateCardView$$ViewBinder binder, CandidateCardView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View view) {
        // The parameter shadows the field: this.view is the card, and view is the tapped view.
        this.view.clickOnAvatar(view);
    }
}
