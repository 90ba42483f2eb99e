// Stand-in for okhttp 2.x Request.Builder under its renamed name: holds a real com.squareup.okhttp.Request.Builder.
package com.d.a;

import com.squareup.okhttp.Request;

import java.net.URL;

public class ap {
    private final Request.Builder builder = new Request.Builder();

    /** url(URL) */
    public ap a(URL url) {
        builder.url(url);
        return this;
    }

    /** url(String) */
    public ap a(String url) {
        builder.url(url);
        return this;
    }

    /** header(name, value) */
    public ap a(String name, String value) {
        builder.header(name, value);
        return this;
    }

    /** addHeader(name, value) */
    public ap b(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    /** post(body) */
    public ap a(aq body) {
        builder.post(body.body);
        return this;
    }

    /** build() */
    public an b() {
        return new an(builder.build());
    }
}
