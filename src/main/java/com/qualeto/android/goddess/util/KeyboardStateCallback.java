/*
 * Reacts to keyboard show and hide reports: it stores the lock flag on the owner panel, saves a
 * changed keyboard height to settings, and on show clears the container and schedules the delayed
 * hide task before refreshing buttons and forwarding the event.
 */
package com.qualeto.android.goddess.util;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.ui.StateChangeListener;

class KeyboardStateCallback implements StateChangeListener {
    final ChatInputPanel owner;

    KeyboardStateCallback(final ChatInputPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(boolean active, int newMode) {
        owner.keyboardLocked = active;
        // newMode carries the measured keyboard height; only a positive value that differs from
        // the stored one is kept and written.
        if (newMode > 0 && owner.mode != newMode) {
            owner.mode = newMode;
            AppModelManager.getInstance().getSettingsDao().setKeyboardHeight(owner.mode);
        }

        if (active) {
            owner.container.removeAllViews();
            owner.inputView.setCursorVisible(true);
            // The delayed task is posted on the message list to run 150 ms later.
            owner.messageList.postDelayed(owner.delayedHideTask, 150);
        }
        owner.refreshButtons();
        if (owner.panelListener != null) {
            // Forwards the stored mode, not newMode, so an unchanged report still passes the last
            // known height.
            owner.panelListener.onStateChanged(active, owner.mode);
        }
    }
}
