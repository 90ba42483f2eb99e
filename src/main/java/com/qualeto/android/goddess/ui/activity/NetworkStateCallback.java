/*
 * Updates the headset flag on both the voice player and AudioRouter from network callbacks. Loss
 * sets the flag false, hides the player if the chat voice queue is playing and cancels all queued
 * voice items. Availability sets it true and shows a hint on the player while playback runs.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.action.ChatVoiceQueue;
import com.qualeto.android.goddess.model.device.AudioRouter;
import com.qualeto.android.goddess.receivers.NetworkStateListener;

class NetworkStateCallback implements NetworkStateListener {
    final ChatActivity activity;

    NetworkStateCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkLost() {
        activity.voicePlayer.setHeadsetPlugged(false);
        if (ChatVoiceQueue.getInstance().isPlaying()) {
            activity.voicePlayer.hide();
        }
        // cancelAll runs whether or not anything was playing, so the queue is emptied on every
        // loss callback.
        ChatVoiceQueue.getInstance().cancelAll();
        AudioRouter.getInstance().setHeadsetPlugged(false);
    }

    @Override
    public void onNetworkAvailable() {
        activity.voicePlayer.setHeadsetPlugged(true);
        if (ChatVoiceQueue.getInstance().isPlaying()) {
            activity.voicePlayer.showHint(2130837725, 2131165291);
        }
        AudioRouter.getInstance().setHeadsetPlugged(true);
    }
}
