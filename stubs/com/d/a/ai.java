// Stand-in for okhttp 2.x OkHttpClient under its renamed name: holds a real com.squareup.okhttp.OkHttpClient and hands each call on to it.
package com.d.a;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class ai {
    final OkHttpClient client = new OkHttpClient();

    /** setSslSocketFactory */
    public ai a(SSLSocketFactory sslSocketFactory) {
        client.setSslSocketFactory(sslSocketFactory);
        return this;
    }

    /** setProtocols */
    public ai a(List<am> protocols) {
        List<Protocol> real = new ArrayList<Protocol>(protocols.size());
        for (am protocol : protocols) {
            real.add(protocol.real);
        }
        client.setProtocols(real);
        return this;
    }

    /** setHostnameVerifier */
    public ai a(HostnameVerifier hostnameVerifier) {
        client.setHostnameVerifier(hostnameVerifier);
        return this;
    }

    /** setConnectTimeout */
    public void a(long timeout, TimeUnit unit) {
        client.setConnectTimeout(timeout, unit);
    }

    /** setReadTimeout */
    public void b(long timeout, TimeUnit unit) {
        client.setReadTimeout(timeout, unit);
    }

    /** networkInterceptors */
    public List<Interceptor> v() {
        return client.networkInterceptors();
    }

    /** newCall */
    public g a(an request) {
        return new g(client.newCall(request.request));
    }
}
