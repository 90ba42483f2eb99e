/*
 * Pauses the current chat voice playback and puts it back into the shared ChatVoiceQueue through
 * pauseAndRequeue when run. It holds the activity but reads nothing from it.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.action.ChatVoiceQueue;

class ReleaseVoicePlayerRunnable implements Runnable {
    final ChatActivity activity;

    ReleaseVoicePlayerRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ChatVoiceQueue.getInstance().pauseAndRequeue();
    }
}
