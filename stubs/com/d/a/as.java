// Stand-in for okhttp 2.x Response under its renamed name: holds the real com.squareup.okhttp.Response.
package com.d.a;

import com.squareup.okhttp.Response;

public class as {
    final Response response;

    as(Response response) {
        this.response = response;
    }

    /** isSuccessful() */
    public boolean d() {
        return response.isSuccessful();
    }

    /** body() */
    public au h() {
        return response.body() == null ? null : new au(response.body());
    }

    /** header(name) */
    public String a(String name) {
        return response.header(name);
    }
}
