/*
 * Client model of a voice clip with id, url and duration, plus a local file path derived from the
 * url.
 */
package com.qualeto.android.goddess.model.entity.call;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.soundtouch.VoicePaths;
import com.qualeto.venus.model.domain.mobile.MobileVoice;

public class Voice {
    private String id;
    private String url;
    private long duration;

    /**
     * JsonIgnore keeps the path out of Jackson serialization, so a deserialized Voice recomputes
     * it on first access.
     */
    @JsonIgnore
    private String localFilePath;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }


    /**
     * Built once from the voice directory, the url's cache key and the AMR extension, then reused;
     * the url must already be set.
     */
    public String getLocalFilePath() {
        if (localFilePath == null) {
            localFilePath = VoicePaths.getVoiceDir() + CommonUtils.toCacheKey(getUrl()) + VoicePaths.AMR_EXTENSION;
        }
        return localFilePath;
    }

    public static Voice parse(MobileVoice mobileVoice) {
        Voice voice = new Voice();
        voice.id = mobileVoice.getId();
        voice.url = mobileVoice.getUrl();
        voice.duration = mobileVoice.getDuration();
        return voice;
    }

}
