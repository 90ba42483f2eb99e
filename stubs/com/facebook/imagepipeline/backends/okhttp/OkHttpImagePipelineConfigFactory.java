// Stand-in for Fresco's OkHttp pipeline config factory: images are fetched by universal-image-loader here, so the
// OkHttp client is not needed.
package com.facebook.imagepipeline.backends.okhttp;

import android.content.Context;

import com.d.a.ai;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class OkHttpImagePipelineConfigFactory {

    public static ImagePipelineConfig.Builder newBuilder(Context context, ai okHttpClient) {
        return new ImagePipelineConfig.Builder(context);
    }
}
