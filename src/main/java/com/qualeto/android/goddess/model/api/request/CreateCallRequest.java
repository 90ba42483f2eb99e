/*
 * Describes a multipart POST to the call path whose fields are filled by setters before
 * buildParams runs. Files, durations and coordinates are attached only when the matching field was
 * set, so only what is set before buildParams is called goes into the request.
 */
package com.qualeto.android.goddess.model.api.request;

import java.io.File;

public class CreateCallRequest extends ApiRequest {
    String text;
    private String content;
    private File image;
    private File voice;
    private long voiceDuration;
    private File video;
    private long videoDuration;
    private File videoSnapshot;
    // -1234 marks a coordinate that was not set
    private double lat = -1234;
    private double lon = -1234;

    public void setText(String text) {
        this.text = text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(File image) {
        this.image = image;
    }

    public void setVoice(File voice) {
        this.voice = voice;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.MULTIPART_POST;
    }

    @Override
    public String getPath() {
        return "call";
    }

    @Override
    public void buildParams() {
        putParam("content", content);

        // Each file is sent only when it is non-null, and the voice duration travels with the
        // voice file, so a duration set without a voice file is not sent.
        if (image != null) {
            putParam("image", image);
        }
        if (voice != null) {
            putParam("voiceDuration", voiceDuration);
            putParam("voice", voice);
        }

        if (video != null) {
            putParam("video", video);
            putParam("videoDuration", videoDuration);
            putParam("videoSnapshot", videoSnapshot);
        }

        // Coordinates are sent as a pair once either one differs from -1234. For example, lat 31.2
        // with lon unset sends lon as -1234.
        if (lat != -1234 || lon != -1234) {
            putParam("lat", lat);
            putParam("lon", lon);
        }
    }
}
