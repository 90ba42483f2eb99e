// Stand-in for okhttp 2.x ResponseBody (reached only through as.h()): holds the real com.squareup.okhttp.ResponseBody.
package com.d.a;

import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class au {
    final ResponseBody body;

    au(ResponseBody body) {
        this.body = body;
    }

    /** contentLength() */
    public long b() throws IOException {
        return body.contentLength();
    }

    /** byteStream(); the callers' version declared no IOException */
    public InputStream d() {
        try {
            return body.byteStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** close() */
    public void close() throws IOException {
        body.close();
    }
}
