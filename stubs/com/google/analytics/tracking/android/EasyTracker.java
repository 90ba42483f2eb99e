// Stand-in for Google Analytics v3 EasyTracker: there is no analytics service here, so screen starts and stops go to
// the app's log.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EasyTracker {
    private static final Logger LOGGER = LoggerFactory.getLogger(EasyTracker.class);
    private static EasyTracker instance;

    private EasyTracker() {
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        LOGGER.debug("screen start: " + activity.getClass().getName());
    }

    public void activityStop(Activity activity) {
        LOGGER.debug("screen stop: " + activity.getClass().getName());
    }
}
