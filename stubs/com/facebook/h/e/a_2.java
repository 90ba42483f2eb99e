// Stand-in for Stetho's OkHttp network interceptor, under its renamed name: passes every request on unchanged.
package com.facebook.h.e;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class a_2 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
