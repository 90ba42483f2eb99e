// Stand-in for the Weibo SDK's app-info lookup, under its renamed name. It plays a phone with a current Weibo client
// installed, so the app's share code runs.
package com.sina.weibo.sdk.api.a;

import android.content.Context;

public class a_2 {
    static final String WEIBO_PACKAGE = "com.sina.weibo";
    static final int SUPPORT_API = 10351;

    /** the installed Weibo client's info */
    public static b_2 a(Context context) {
        return new b_2(WEIBO_PACKAGE, SUPPORT_API);
    }

    /** whether the package is a genuine Weibo client */
    public static boolean b(Context context, String packageName) {
        return WEIBO_PACKAGE.equals(packageName);
    }
}
