// Stand-in for Stetho's OkHttp network interceptor, under its renamed name: the real
// com.facebook.stetho.okhttp.StethoInterceptor.
package com.facebook.h.e;

import com.facebook.stetho.okhttp.StethoInterceptor;

public class a_2 extends StethoInterceptor {
}
