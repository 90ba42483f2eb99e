// Stand-in for the QQ open SDK's system check, under its renamed name. Like the other share stand-ins it plays a
// phone on which QQ is installed, so the app's share code runs.
package com.tencent.c;

import android.app.Activity;

public class q {

    /** isQQInstalled */
    public static boolean a(Activity activity) {
        return true;
    }
}
