/*
 * Static accessors for the application's Resources. Code without a Context can read drawables,
 * strings, colors and dimensions through MainApplication.getInstance().
 */
package com.qualeto.android.goddess.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.crashlytics.android.Crashlytics;
import com.qualeto.android.goddess.app.MainApplication;

public class ResourceUtils {
    /**
     * The only accessor that swallows failures. It returns null and reports a fixed generic
     * exception to Crashlytics, not the original cause. The other accessors let lookup exceptions
     * propagate.
     */
    public static Drawable getDrawable2(int id) {
        Drawable result = null;
        try {
            Resources resources = MainApplication.getInstance().getResources();
            result = resources.getDrawable(id);
        } catch (Exception e) {
            Crashlytics.logException(new Exception("res not find"));
        }

        return result;
    }

    public static String getString2(int id) {
        Resources resources = MainApplication.getInstance().getResources();
        return resources.getString(id);
    }

    public static String getFormattedString(int id, Object... args) {
	    Resources resources = MainApplication.getInstance().getResources();
	    return resources.getString(id, args);
    }

    public static int getColor2(int id) {
        Resources resources = MainApplication.getInstance().getResources();
        return resources.getColor(id);
    }

    public static int getDimensionPixelSize2(int id) {
        Resources resources = MainApplication.getInstance().getResources();
        // Converts the dimension to whole pixels, so the value is scaled for the current screen
        // density.
        return resources.getDimensionPixelSize(id);
    }
}
