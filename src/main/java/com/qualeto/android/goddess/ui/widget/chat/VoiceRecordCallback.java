package com.qualeto.android.goddess.ui.widget.chat;

import android.view.View;

/**
 * Lets the screen that holds the record button word the button and the recording panel through
 * one press: start, sliding into or out of the cancel zone above the button, and release.
 */
public interface VoiceRecordCallback {
    void onRecordStart(RecordingPanelController panelController, View anchor);

    /**
     * cancel is true while the finger is in the cancel zone.
     */
    void onSlideChange(RecordingPanelController panelController, boolean cancel);

    /**
     * cancel tells whether the finger was let go in the cancel zone. Returns whether the
     * recording is kept and handed on.
     */
    boolean onRecordStop(RecordingPanelController panelController, View anchor, boolean cancel);
}
