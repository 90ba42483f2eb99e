// Stand-in for Fresco's CloseableImage (as a CloseableBitmap), under its renamed name: a decoded image.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.imagepipeline.i;

import android.graphics.Bitmap;

public class c_2 {
    private final Bitmap bitmap;

    public c_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getUnderlyingBitmap() {
        return bitmap;
    }
}
