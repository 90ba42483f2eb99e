// Stand-in for okhttp 2.x RequestBody under its renamed name: holds the real com.squareup.okhttp.RequestBody.
package com.d.a;

import com.squareup.okhttp.RequestBody;

public class aq {
    final RequestBody body;

    private aq(RequestBody body) {
        this.body = body;
    }

    /** create(MediaType, String) */
    public static aq a(ah contentType, String content) {
        return new aq(RequestBody.create(contentType == null ? null : contentType.mediaType, content));
    }

    /** create(MediaType, byte[]) */
    public static aq a(ah contentType, byte[] content) {
        return new aq(RequestBody.create(contentType == null ? null : contentType.mediaType, content));
    }
}
