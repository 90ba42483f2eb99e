// Stand-in for universal-image-loader's FadeInBitmapDisplayer under its renamed name: it is the real com.nostra13 FadeInBitmapDisplayer.
package com.c.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b_2 extends FadeInBitmapDisplayer {

    public b_2(int durationMillis, boolean animateFromNetwork, boolean animateFromDisk, boolean animateFromMemory) {
        super(durationMillis, animateFromNetwork, animateFromDisk, animateFromMemory);
    }
}
