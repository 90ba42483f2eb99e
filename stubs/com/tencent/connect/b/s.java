// Stand-in for the QQ open SDK's QQAuth, under its renamed name.
package com.tencent.connect.b;

import android.content.Context;

public class s {
    private final QQToken token;

    private s(String appId) {
        token = new QQToken(appId);
    }

    /** createInstance(appId, context) */
    public static s a(String appId, Context context) {
        return new s(appId);
    }

    /** getQQToken() */
    public QQToken a() {
        return token;
    }
}
