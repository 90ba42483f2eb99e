package com.qualeto.android.goddess.ui.widget.chat;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.action.ChatVoiceQueue;
import com.qualeto.android.goddess.model.AppModelManager;

/**
 * The hint at the top of the chat telling where voice messages are played: through the headset,
 * the speaker or the earpiece. The speaker choice is a user setting kept across chats.
 */
public class HintController {
    private final TextView hintView;
    private final Runnable hideTask;
    private final Runnable updateTask;
    private boolean speakerOn;
    private boolean headsetPlugged;

    public HintController(Activity activity, TextView hintView) {
        this.hintView = hintView;
        this.hideTask = new HintHideTask(this);
        this.updateTask = new HintUpdateTask(this);
        this.speakerOn = AppModelManager.getInstance().getServiceDao().isVoiceSpeakerOn();
        hintView.setVisibility(View.GONE);
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    /**
     * Same as isSpeakerOn: whether voice is played through the speaker when no headset is in.
     */
    public boolean isHintEnabled() {
        return speakerOn;
    }

    public void setSpeakerOn(boolean speakerOn) {
        this.speakerOn = speakerOn;
        AppModelManager.getInstance().getServiceDao().setVoiceSpeakerOn(speakerOn);
        updateProgress();
    }

    public void setHeadsetPlugged(boolean headsetPlugged) {
        this.headsetPlugged = headsetPlugged;
    }

    public boolean isShowing() {
        return hintView.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the hint for where voice is played now.
     */
    public void show() {
        if (headsetPlugged) {
            showHint(R.drawable.ic_voice_headset, R.string.hint_play_voice_headset);
        } else {
            showHint(0, speakerOn ? R.string.hint_play_voice_speaker : R.string.hint_play_voice_earpiece);
        }
    }

    public void showHint(int iconRes, int textRes) {
        hintView.removeCallbacks(hideTask);
        hintView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        hintView.setText(textRes);
        hintView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        hintView.removeCallbacks(hideTask);
        hintView.setVisibility(View.GONE);
    }

    public void hideDelayed(long delayMillis) {
        hintView.removeCallbacks(hideTask);
        hintView.postDelayed(hideTask, delayMillis);
    }

    public boolean isPlaying() {
        return ChatVoiceQueue.getInstance().isPlaying();
    }

    /**
     * Brings a hint on screen in line with the current output, for example after the speaker was
     * switched while a message plays.
     */
    public void updateProgress() {
        if (isShowing()) {
            show();
        }
    }

    /**
     * Updates again after the delay, and keeps doing so every delay while a voice plays.
     */
    public void scheduleUpdate(long delayMillis) {
        hintView.removeCallbacks(updateTask);
        hintView.postDelayed(updateTask, delayMillis);
    }

    final void runScheduledUpdate() {
        updateProgress();
        if (isPlaying()) {
            scheduleUpdate(1000L);
        }
    }
}
