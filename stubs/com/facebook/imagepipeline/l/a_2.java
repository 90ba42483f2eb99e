// Stand-in for Fresco's ImageRequest, under its renamed name: what image to fetch.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.imagepipeline.l;

import android.net.Uri;

public class a_2 {
    private final Uri sourceUri;

    private a_2(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    /** fromUri(uri) */
    public static a_2 a(Uri uri) {
        return uri == null ? null : new a_2(uri);
    }

    public Uri getSourceUri() {
        return sourceUri;
    }
}
