/*
 * Handles a voice recording made on the chat screen. When recording starts, any chat voice
 * playback is stopped. When the recording is ready, it is sent as a voice message to the
 * activity's current chat user. onStop does nothing.
 */
package com.qualeto.android.goddess.ui.activity;

import com.qualeto.android.goddess.action.ChatVoiceQueue;
import com.qualeto.android.goddess.model.entity.chat.VoiceAudition;
import com.qualeto.android.goddess.ui.VoiceAuditionListener;

import java.io.File;

class ChatAuditionListener implements VoiceAuditionListener {
    final ChatActivity activity;

    ChatAuditionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Stops playback only when the shared queue reports it is playing, so a recording does not
        // begin over a chat voice message.
        if (ChatVoiceQueue.getInstance().isPlaying()) {
            ChatVoiceQueue.getInstance().getSoundPlayer().stop();
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onAuditionReady(VoiceAudition voiceAudition, String path, long duration) {
        // Only the file name, not the full path, goes to the chat manager, along with the
        // recording duration.
        activity.app.getChatManager().sendVoiceMessage(activity.chatUserId, duration, new File(path).getName());
    }
}
