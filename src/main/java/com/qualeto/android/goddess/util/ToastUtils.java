/*
 * Shows app-wide toasts through one shared Toast. The first call builds it around a white,
 * centered TextView. Later calls rewrite its text and duration and show it again, so a new message
 * replaces the current one.
 */
package com.qualeto.android.goddess.util;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.qualeto.android.goddess.app.MainApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ToastUtils {
    private static final Logger logger = LoggerFactory.getLogger(ToastUtils.class);

    private static Toast currentToast;

    /**
     * With an existing toast, only the text changes. Its view is always the TextView built below,
     * so the cast holds.
     */
    private static Toast updateToast(Toast toast, String text, int duration) {
        if (toast != null) {
            TextView textView = (TextView) toast.getView();
            textView.setText(text);
        } else {
            // Uses the application context, so the toast does not hold an Activity.
            toast = new Toast(MainApplication.getInstance());
            TextView textView = new TextView(MainApplication.getInstance());
            textView.setBackgroundResource(2130837775);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setText(text);
            toast.setView(textView);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setDuration(duration);
        toast.show();
        return toast;
    }

    public static void showToastResId(int messageResId) {
        // Message ids shown through this method stay on screen for LENGTH_LONG.
        showToastWithDuration(MainApplication.getInstance().getString(messageResId), Toast.LENGTH_LONG);
    }

    public static void showToast(String text) {
        currentToast = updateToast(currentToast, text, Toast.LENGTH_LONG);
    }

    public static void showToastResIdWithDuration(int messageResId, int duration) {
        showToastWithDuration(MainApplication.getInstance().getString(messageResId), duration);
    }

    public static void showToastWithDuration(String text, int duration) {
        currentToast = updateToast(currentToast, text, duration);
    }
}
