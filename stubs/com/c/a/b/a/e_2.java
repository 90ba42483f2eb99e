// Stand-in for universal-image-loader's ImageScaleType under its renamed name: each constant stands for the real com.nostra13 ImageScaleType.
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum e_2 {
    EXACTLY_STRETCHED(ImageScaleType.EXACTLY_STRETCHED);

    public final ImageScaleType real;

    e_2(ImageScaleType real) {
        this.real = real;
    }
}
