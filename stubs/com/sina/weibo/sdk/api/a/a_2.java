// Stand-in for the Weibo SDK's app-info lookup, under its renamed name: Weibo is installed when the PackageManager has
// com.sina.weibo, and an installed Weibo client is a current one.
package com.sina.weibo.sdk.api.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class a_2 {
    static final String WEIBO_PACKAGE = "com.sina.weibo";
    static final int SUPPORT_API = 10351;

    /** the installed Weibo client's info; null when there is none */
    public static b_2 a(Context context) {
        try {
            context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
            return new b_2(WEIBO_PACKAGE, SUPPORT_API);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** whether the package is a genuine Weibo client */
    public static boolean b(Context context, String packageName) {
        return WEIBO_PACKAGE.equals(packageName);
    }
}
