// Stand-in for Fresco's GenericDraweeHierarchyBuilder, under its renamed name.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.drawee.e;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class c_2 {
    /** Fresco's default fade-in. */
    public static final int DEFAULT_FADE_DURATION = 300;

    private int fadeDuration = DEFAULT_FADE_DURATION;
    private Drawable placeholderImage;
    private d_2 roundingParams;

    public c_2(Resources resources) {
    }

    /** setFadeDuration(ms) */
    public c_2 a(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    /** setRoundingParams(params) */
    public c_2 a(d_2 roundingParams) {
        this.roundingParams = roundingParams;
        return this;
    }

    /** setPlaceholderImage(drawable) */
    public c_2 a(Drawable placeholderImage) {
        this.placeholderImage = placeholderImage;
        return this;
    }

    /** build() */
    public a_2 s() {
        return new a_2(fadeDuration, placeholderImage, roundingParams);
    }
}
