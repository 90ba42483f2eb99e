// Stand-in for Crashlytics' exception reporting under its renamed name: hands on to Crashlytics.logException.
package com.crashlytics.android;

public class a_2 {

    /** logException(Throwable) */
    public static void a(Throwable throwable) {
        Crashlytics.logException(throwable);
    }
}
