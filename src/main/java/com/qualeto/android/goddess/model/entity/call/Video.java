/*
 * Client model of a video with id, url, duration, size and snapshot image, built from the server
 * video by parse.
 */
package com.qualeto.android.goddess.model.entity.call;

import com.qualeto.android.goddess.model.entity.Image;
import com.qualeto.venus.model.domain.mobile.MobileVideo;

public class Video {
    private String id;
    private String url;
    private long duration;
    private long size;
    private Image snapshot;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }


    public long getSize() {
        return size;
    }

    public Image getSnapshot() {
        return snapshot;
    }

    /**
     * Always returns a new object. The snapshot goes through Image.parseImage, and
     * GoddessCall.parse uses it as both the image and the thumbnail of a video call.
     */
    public static Video parse(MobileVideo mobileVideo) {
        Video video = new Video();
        video.id = mobileVideo.getId();
        video.url = mobileVideo.getUrl();
        video.duration = mobileVideo.getDuration();
        video.size = mobileVideo.getSize();
        video.snapshot = Image.parseImage(mobileVideo.getSnapshot());
        return video;
    }

}
