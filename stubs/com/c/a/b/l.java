// Stand-in for universal-image-loader's ImageLoaderConfiguration.Builder under its renamed name: holds a real com.nostra13 builder.
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class l {
    private final ImageLoaderConfiguration.Builder builder;

    public l(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    /** threadPoolSize(int) */
    public l a(int threadPoolSize) {
        builder.threadPoolSize(threadPoolSize);
        return this;
    }

    /** memoryCache(MemoryCache) */
    public l a(MemoryCache memoryCache) {
        builder.memoryCache(memoryCache);
        return this;
    }

    /** diskCacheSize(int) */
    public l b(int maxCacheSize) {
        builder.diskCacheSize(maxCacheSize);
        return this;
    }

    /** defaultDisplayImageOptions(DisplayImageOptions) */
    public l a(d_2 options) {
        builder.defaultDisplayImageOptions(options.options);
        return this;
    }

    /** build() */
    public j a() {
        return new j(builder.build());
    }
}
