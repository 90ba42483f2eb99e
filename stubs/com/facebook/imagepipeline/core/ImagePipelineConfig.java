// Stand-in for Fresco's ImagePipelineConfig: images are fetched by universal-image-loader, so only the context is kept.
package com.facebook.imagepipeline.core;

import android.content.Context;

public class ImagePipelineConfig {
    private final Context context;

    private ImagePipelineConfig(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(context);
        }
    }
}
