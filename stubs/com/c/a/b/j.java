// Stand-in for universal-image-loader's ImageLoaderConfiguration under its renamed name: holds the real com.nostra13 configuration.
package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class j {
    final ImageLoaderConfiguration configuration;

    j(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }
}
