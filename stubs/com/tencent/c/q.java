// Stand-in for the QQ open SDK's system check, under its renamed name: QQ is installed when the PackageManager has
// com.tencent.mobileqq.
package com.tencent.c;

import android.app.Activity;
import android.content.pm.PackageManager;

public class q {

    /** isQQInstalled */
    public static boolean a(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
