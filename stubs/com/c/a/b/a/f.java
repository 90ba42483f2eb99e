// Stand-in for universal-image-loader's ImageSize under its renamed name: it is the real com.nostra13 ImageSize.
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class f extends ImageSize {

    public f(int width, int height) {
        super(width, height);
    }
}
