/*
 * When run, empties the owner panel's container and then sets the activity window to resize for
 * the soft keyboard.
 */
package com.qualeto.android.goddess.util;

import android.view.WindowManager;

class ClearPanelRunnable implements Runnable {
    final ChatInputPanel owner;

    ClearPanelRunnable(final ChatInputPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.container.removeAllViews();
        owner.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
