// Stand-in for universal-image-loader's DisplayImageOptions under its renamed name: holds the real com.nostra13 DisplayImageOptions.
package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
