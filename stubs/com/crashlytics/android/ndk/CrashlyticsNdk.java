// Stand-in for the Crashlytics NDK kit: native crash reports (none here).
package com.crashlytics.android.ndk;

import android.content.Context;

import io.fabric.sdk.android.Kit;

public class CrashlyticsNdk extends Kit {

    @Override
    protected void onStart(Context context) {
    }
}
