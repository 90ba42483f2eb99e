// Stand-in for Fresco's ImagePipeline: fetches and decodes through universal-image-loader (the real ImageLoader,
// initialised by the app).
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.imagepipeline.core;

import android.graphics.Bitmap;
import android.view.View;

import com.facebook.c.i.a_2;
import com.facebook.d.f;
import com.facebook.imagepipeline.i.c_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImagePipeline {

    /** fetchDecodedImage(imageRequest, callerContext) */
    public f<a_2<c_2>> b(com.facebook.imagepipeline.l.a_2 imageRequest, Object callerContext) {
        final f<a_2<c_2>> dataSource = new f<a_2<c_2>>();
        String uri = UriConverter.toImageLoaderUri(imageRequest == null ? null : imageRequest.getSourceUri());
        if (uri == null) {
            dataSource.setFailure(new IllegalArgumentException("no image request"));
            return dataSource;
        }
        ImageLoader.getInstance().loadImage(uri, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                dataSource.setResult(new a_2<c_2>(new c_2(loadedImage)));
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Throwable cause = failReason == null ? null : failReason.getCause();
                dataSource.setFailure(cause != null ? cause : new RuntimeException("image load failed: " + imageUri));
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                dataSource.setFailure(new RuntimeException("image load cancelled: " + imageUri));
            }
        });
        return dataSource;
    }
}
