// Stand-in for okhttp 2.x Request under its renamed name: holds the real com.squareup.okhttp.Request.
package com.d.a;

import com.squareup.okhttp.Request;

import java.net.URL;

public class an {
    final Request request;

    an(Request request) {
        this.request = request;
    }

    /** url() */
    public URL a() {
        return request.url();
    }
}
