package com.qualeto.android.goddess.model.entity.chat.message;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.qualeto.android.soundtouch.VoicePaths;

/**
 * A voice clip. localPath is relative to the voice directory; status is playback state only and
 * is not stored.
 */
public class ChatMsgVoice extends ChatMsgItemBase {
    private long duration;
    private String voiceId;
    private String voiceUrl;
    private String localPath;
    @JsonIgnore
    private VoiceStatus status = VoiceStatus.INIT;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * The file is the given name with the AMR extension, in the voice directory.
     */
    public void setLocalFileName(String fileName) {
        this.localPath = fileName + VoicePaths.AMR_EXTENSION;
    }

    public VoiceStatus getStatus() {
        return status;
    }

    public void setStatus(VoiceStatus status) {
        this.status = status;
    }

    public static enum VoiceStatus {
        INIT, DOWNLOADING, EXIST, PLAYING, FAILED
    }
}
