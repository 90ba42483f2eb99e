/*
 * Receives playback state changes for the chat screen, but onStateChanged has an empty body, so
 * every change is ignored.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.ui.StateChangeListener;

class MediaStateListener implements StateChangeListener {
    final ChatActivity activity;

    MediaStateListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(boolean playing, int color) {
    }
}
