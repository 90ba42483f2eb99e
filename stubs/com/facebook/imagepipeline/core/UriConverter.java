// Part of the Fresco stand-in: turns a Fresco image URI into one universal-image-loader takes.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.imagepipeline.core;

import android.net.Uri;

public class UriConverter {

    public static String toImageLoaderUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return "file://" + uri.getPath();
        }
        if ("res".equals(scheme)) {
            return "drawable://" + uri.getLastPathSegment();
        }
        if ("asset".equals(scheme)) {
            String path = uri.getPath();
            return "assets://" + (path.startsWith("/") ? path.substring(1) : path);
        }
        return uri.toString();
    }
}
