// Stand-in for the usage-statistics agent under its renamed name (page resume/pause and custom events): there is no
// statistics service here, so they go to the app's log.
package com.f.a;

import android.content.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class b_2 {
    private static final Logger LOGGER = LoggerFactory.getLogger(b_2.class);

    /** onResume(context) */
    public static void b(Context context) {
        LOGGER.debug("page resume: " + context.getClass().getName());
    }

    /** onPause(context) */
    public static void a(Context context) {
        LOGGER.debug("page pause: " + context.getClass().getName());
    }

    /** onEvent(context, eventId, label) */
    public static void a(Context context, String eventId, String label) {
        LOGGER.debug("event " + eventId + ": " + label);
    }
}
