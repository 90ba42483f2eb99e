// Stand-in for the Weibo SDK's IWeiboShareAPI, under its renamed name.
package com.sina.weibo.sdk.api.a;

public interface f {
    /** registerApp() */
    boolean c();

    /** isWeiboAppInstalled() */
    boolean a();

    /** getWeiboAppSupportAPI() */
    int b();

    /** sendRequest(request): whether it was handed to Weibo */
    boolean a(g request);
}
