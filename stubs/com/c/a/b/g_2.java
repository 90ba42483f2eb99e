// Stand-in for universal-image-loader's ImageLoader under its renamed name: hands each call on to the real
// com.nostra13 ImageLoader singleton. Listeners are taken in their real and in their renamed form.
package com.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.c.a.b.a.b_2;
import com.c.a.b.f.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    private final ImageLoader loader = ImageLoader.getInstance();

    /** getInstance() */
    public static g_2 a() {
        return INSTANCE;
    }

    /** init(ImageLoaderConfiguration) */
    public void a(j configuration) {
        loader.init(configuration.configuration);
    }

    /** clearMemoryCache() */
    public void b() {
        loader.clearMemoryCache();
    }

    /** displayImage(uri, imageView, listener) */
    public void a(String uri, ImageView imageView, ImageLoadingListener listener) {
        loader.displayImage(uri, imageView, listener);
    }

    /** loadImage(uri, listener) */
    public void a(String uri, a_2 listener) {
        loader.loadImage(uri, wrap(listener));
    }

    /** loadImage(uri, targetSize, options, listener, progressListener) */
    public void a(String uri, ImageSize targetImageSize, d_2 options, ImageLoadingListener listener,
            ImageLoadingProgressListener progressListener) {
        loader.loadImage(uri, targetImageSize, options == null ? null : options.options, listener, progressListener);
    }

    /** loadImageSync(uri) */
    public Bitmap a(String uri) {
        return loader.loadImageSync(uri);
    }

    private static ImageLoadingListener wrap(final a_2 listener) {
        if (listener == null) {
            return null;
        }
        return new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.a(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                listener.a(imageUri, view, failReason == null ? null : new b_2(failReason));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.a(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.b(imageUri, view);
            }
        };
    }
}
