// Stand-in for Fresco's GenericDraweeHierarchy, under its renamed name: placeholder, fade and rounding of a
// SimpleDraweeView.
// Not the real Fresco: its image pipeline runs on native libraries built for Android, which the JVM can't load.
package com.facebook.drawee.e;

import android.graphics.drawable.Drawable;

public class a_2 {
    private final int fadeDuration;
    private Drawable placeholderImage;
    private d_2 roundingParams;

    a_2(int fadeDuration, Drawable placeholderImage, d_2 roundingParams) {
        this.fadeDuration = fadeDuration;
        this.placeholderImage = placeholderImage;
        this.roundingParams = roundingParams;
    }

    /** getRoundingParams() */
    public d_2 c() {
        return roundingParams;
    }

    /** setRoundingParams(params) */
    public void a(d_2 roundingParams) {
        this.roundingParams = roundingParams;
    }

    /** setPlaceholderImage(drawable) */
    public void b(Drawable placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    public Drawable getPlaceholderImage() {
        return placeholderImage;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }
}
