// Stand-in for okhttp-urlconnection 2.x OkUrlFactory under its renamed name: holds a real com.squareup.okhttp.OkUrlFactory.
package com.d.a;

import com.squareup.okhttp.OkUrlFactory;

import java.net.HttpURLConnection;
import java.net.URL;

public class ak {
    private final OkUrlFactory factory;

    public ak(ai client) {
        factory = new OkUrlFactory(client.client);
    }

    /** open(URL) */
    public HttpURLConnection a(URL url) {
        return factory.open(url);
    }
}
