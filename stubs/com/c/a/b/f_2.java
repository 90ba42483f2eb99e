// Stand-in for universal-image-loader's DisplayImageOptions.Builder under its renamed name: holds a real com.nostra13 builder.
package com.c.a.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.c.a.b.a.e_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** resetViewBeforeLoading(boolean) */
    public f_2 a(boolean reset) {
        builder.resetViewBeforeLoading(reset);
        return this;
    }

    /** cacheInMemory(boolean) */
    public f_2 b(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    /** cacheOnDisk(boolean) */
    public f_2 c(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    /** considerExifParams(boolean) */
    public f_2 d(boolean consider) {
        builder.considerExifParams(consider);
        return this;
    }

    /** bitmapConfig(Bitmap.Config) */
    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    /** displayer(BitmapDisplayer) */
    public f_2 a(BitmapDisplayer displayer) {
        builder.displayer(displayer);
        return this;
    }

    /** imageScaleType(ImageScaleType) */
    public f_2 a(e_2 scaleType) {
        builder.imageScaleType(scaleType.real);
        return this;
    }

    /** showImageOnLoading(Drawable) */
    public f_2 a(Drawable drawable) {
        builder.showImageOnLoading(drawable);
        return this;
    }

    /** showImageOnFail(Drawable) */
    public f_2 b(Drawable drawable) {
        builder.showImageOnFail(drawable);
        return this;
    }

    /** build() */
    public d_2 a() {
        return new d_2(builder.build());
    }
}
