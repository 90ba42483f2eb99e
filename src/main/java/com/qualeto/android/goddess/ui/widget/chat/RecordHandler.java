package com.qualeto.android.goddess.ui.widget.chat;

import android.os.Handler;
import android.os.Message;

/**
 * Brings the recorder's messages to the main thread.
 */
class RecordHandler extends Handler {
    final VoiceTouchListener owner;

    RecordHandler(VoiceTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        owner.onRecorderMessage(msg);
    }
}
