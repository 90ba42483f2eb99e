/*
 * Debounced click handler that passes the tapped view on to the held CharmActionView's
 * clickOnAvatar.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
    final CharmActionView$$ViewBinder binder;
    final CharmActionView view;

    AvatarClickListener(CharmActionView$$ViewBinder binder, CharmActionView view) {
        this.binder = binder;
        this.view = view;
    }

    @Override
    public void doClick(View view) {
        // The parameter hides the field of the same name, so this.view is needed to reach the
        // CharmActionView.
        this.view.clickOnAvatar(view);
    }
}
