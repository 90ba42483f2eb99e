// Stand-in for the Weibo SDK's WeiboAppInfo, under its renamed name.
package com.sina.weibo.sdk.api.a;

public class b_2 {
    /** packageName */
    public String a;
    /** supportApi */
    public int b;

    b_2(String packageName, int supportApi) {
        a = packageName;
        b = supportApi;
    }
}
