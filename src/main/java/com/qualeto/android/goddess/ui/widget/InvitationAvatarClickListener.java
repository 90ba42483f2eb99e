/*
 * Debounced click handler that passes the tapped view on to the held
 * InvitationNotificationCardView's clickOnAvatar.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvitationAvatarClickListener extends DebouncingOnClickListener {
    final InvitationNotificationCardView$$ViewBinder binder;
    final InvitationNotificationCardView view;

    InvitationAvatarClickListener(InvitationNotificationCardView$$ViewBinder binder, InvitationNotificationCardView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View view) {
        // The parameter hides the field, so this.view is needed to reach the card view.
        this.view.clickOnAvatar(view);
    }
}
