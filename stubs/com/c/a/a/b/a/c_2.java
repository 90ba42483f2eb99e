// Stand-in for universal-image-loader's LruMemoryCache under its renamed name: it is the real com.nostra13 LruMemoryCache.
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class c_2 extends LruMemoryCache {

    public c_2(int maxSize) {
        super(maxSize);
    }
}
