/*
 * Process-wide singleton that switches audio playback between speakerphone and earpiece. It
 * captures the AudioManager mode and speaker state at creation so restoreAudioState can put them
 * back. setHeadsetPlugged and setSpeakerRequested record the caller's state and go through
 * refreshSpeaker, which turns the speaker on only when it is requested and no headset is plugged.
 * Speaker or headset selects MODE_NORMAL and STREAM_MUSIC; otherwise applySpeaker selects
 * MODE_IN_COMMUNICATION and STREAM_VOICE_CALL, and getStreamType reports the chosen stream.
 * restoreAudioState also clears the singleton, so the next getInstance captures the state anew.
 */
package com.qualeto.android.goddess.model.device;

import android.content.Context;
import android.media.AudioManager;

import com.qualeto.android.goddess.app.MainApplication;

/**
 * 音频播放路由
 */
public class AudioRouter {
    private static AudioRouter instance;

    private AudioManager audioManager;
    private boolean originalSpeakerOn;
    private int originalMode;
    private boolean speakerRequested;
    private boolean headsetPlugged;
    /**
     * -1 means no stream has been chosen yet; getStreamType fills it lazily from speakerRequested.
     */
    private int streamType = -1;

    private AudioRouter() {
        audioManager = (AudioManager) MainApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        originalMode = audioManager.getMode();
        originalSpeakerOn = audioManager.isSpeakerphoneOn();
    }

    public static AudioRouter getInstance() {
        if (instance == null) {
            instance = new AudioRouter();
        }

        return instance;
    }

    public void restoreAudioState() {
        synchronized (audioManager) {
            if (null != audioManager) {
                audioManager.setMode(originalMode);
                audioManager.setSpeakerphoneOn(originalSpeakerOn);
                audioManager = null;
                instance = null;
            }
        }
    }

    public boolean isHeadsetPlugged() {
        return headsetPlugged;
    }

    public void setHeadsetPlugged(boolean headsetPlugged) {
        this.headsetPlugged = headsetPlugged;
        refreshSpeaker();
    }

    public boolean isSpeakerRequested() {
        return speakerRequested;
    }

    public void setSpeakerRequested(boolean speakerRequested) {
        this.speakerRequested = speakerRequested;

        // With a headset plugged the speaker stays off whatever is requested, so there is nothing
        // to refresh.
        if (!headsetPlugged) {
            refreshSpeaker();
        }
    }

    public void refreshSpeaker() {
        applySpeaker(!headsetPlugged && speakerRequested);
    }

    public int getStreamType() {
        if (streamType == -1) {
            updateStreamType(speakerRequested);
        }

        return streamType;
    }

    public void updateStreamType(boolean useSpeaker) {
        streamType = (useSpeaker || headsetPlugged) ?
                AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL;
    }

    public void applySpeaker(boolean useSpeaker) {
        synchronized (audioManager) {
            int mode = (useSpeaker || headsetPlugged) ?
                    AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION;

            audioManager.setSpeakerphoneOn(useSpeaker);
            audioManager.setMode(mode);

            updateStreamType(useSpeaker);
            int streamVolumn = audioManager.getStreamVolume(streamType);
            audioManager.setStreamVolume(streamType, streamVolumn, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
    }
}
