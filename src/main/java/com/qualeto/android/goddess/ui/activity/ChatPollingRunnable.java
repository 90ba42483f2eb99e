/*
 * Refreshes the voice player's progress, then schedules itself again after 1000 ms while playback
 * continues, so updates stop once playing ends.
 */
package com.qualeto.android.goddess.ui.activity;

class ChatPollingRunnable implements Runnable {

    final ChatActivity activity;

    ChatPollingRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.voicePlayer.updateProgress();
        if (activity.voicePlayer.isPlaying()) {
            activity.voicePlayer.scheduleUpdate(1000L);
        }
    }
}
