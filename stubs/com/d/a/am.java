// Stand-in for okhttp 2.x Protocol under its renamed name: each constant stands for the real com.squareup.okhttp.Protocol.
package com.d.a;

import com.squareup.okhttp.Protocol;

public enum am {
    HTTP_1_1(Protocol.HTTP_1_1);

    final Protocol real;

    am(Protocol real) {
        this.real = real;
    }
}
