/*
 * Debounced click handler that calls clickOnClose on the held CallTempleDialog; the tapped view is
 * not passed on.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final CallTempleDialog$$ViewBinder binder;
    final CallTempleDialog dialog;

    CloseClickListener(CallTempleDialog$$ViewBinder binder, CallTempleDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        dialog.clickOnClose();
    }
}
