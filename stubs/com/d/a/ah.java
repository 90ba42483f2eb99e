// Stand-in for okhttp 2.x MediaType under its renamed name: holds the real com.squareup.okhttp.MediaType.
package com.d.a;

import com.squareup.okhttp.MediaType;

public class ah {
    final MediaType mediaType;

    private ah(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** parse(String); null when the string is no media type */
    public static ah a(String string) {
        MediaType mediaType = MediaType.parse(string);
        return mediaType == null ? null : new ah(mediaType);
    }
}
