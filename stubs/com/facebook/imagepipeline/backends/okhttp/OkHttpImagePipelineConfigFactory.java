// Stand-in for Fresco's OkHttp pipeline config factory: images are fetched by universal-image-loader here, so the
// OkHttp client is not needed.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.imagepipeline.backends.okhttp;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class OkHttpImagePipelineConfigFactory {

    public static ImagePipelineConfig.Builder newBuilder(Context context, OkHttpClient okHttpClient) {
        return new ImagePipelineConfig.Builder(context);
    }
}
