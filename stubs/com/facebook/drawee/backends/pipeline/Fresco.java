// Stand-in for Fresco (the entry point) under its real name; the renamed one is com.facebook.drawee.a.a.a_2.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.drawee.a.a.a_2;
import com.facebook.drawee.a.a.c_2;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {

    /** Images are fetched by universal-image-loader, which the app initialises itself. */
    public static void initialize(Context context, ImagePipelineConfig config) {
    }

    public static c_2 newDraweeControllerBuilder() {
        return a_2.a();
    }
}
