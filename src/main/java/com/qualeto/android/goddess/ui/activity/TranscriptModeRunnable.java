/*
 * Switches the chat ListView to TRANSCRIPT_MODE_NORMAL, in which the list scrolls to new items
 * only if its last item is already visible.
 */
package com.qualeto.android.goddess.ui.activity;

import android.widget.ListView;

class TranscriptModeRunnable implements Runnable {
    final ChatActivity activity;

    TranscriptModeRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
    }
}
