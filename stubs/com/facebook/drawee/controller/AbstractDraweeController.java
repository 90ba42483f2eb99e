// Stand-in for Fresco's AbstractDraweeController: what image a SimpleDraweeView shows.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.drawee.controller;

import android.net.Uri;

public class AbstractDraweeController {
    private final Uri uri;
    private final boolean autoPlayAnimations;

    public AbstractDraweeController(Uri uri, boolean autoPlayAnimations) {
        this.uri = uri;
        this.autoPlayAnimations = autoPlayAnimations;
    }

    public Uri getUri() {
        return uri;
    }

    /** Animated images are decoded as still bitmaps by universal-image-loader, so this only records the wish. */
    public boolean getAutoPlayAnimations() {
        return autoPlayAnimations;
    }
}
