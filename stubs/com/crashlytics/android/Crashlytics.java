// Stand-in for Crashlytics: there is no crash-report service here, so a reported exception goes to the app's log.
package com.crashlytics.android;

import android.content.Context;

import io.fabric.sdk.android.Kit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Crashlytics extends Kit {
    private static final Logger LOGGER = LoggerFactory.getLogger(Crashlytics.class);

    @Override
    protected void onStart(Context context) {
        LOGGER.debug("crash reports go to the log");
    }

    /** Reports a non-fatal exception. */
    public static void logException(Throwable throwable) {
        LOGGER.warn("non-fatal exception reported", throwable);
    }
}
