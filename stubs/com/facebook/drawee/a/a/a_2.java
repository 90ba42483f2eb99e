// Stand-in for Fresco (the entry point), under its renamed name.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.drawee.a.a;

import com.facebook.imagepipeline.core.ImagePipeline;

public class a_2 {
    private static final ImagePipeline IMAGE_PIPELINE = new ImagePipeline();

    /** newDraweeControllerBuilder() */
    public static c_2 a() {
        return new c_2();
    }

    /** getImagePipeline() */
    public static ImagePipeline c() {
        return IMAGE_PIPELINE;
    }
}
