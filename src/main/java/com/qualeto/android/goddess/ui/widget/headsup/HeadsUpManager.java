package com.qualeto.android.goddess.ui.widget.headsup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows one heads-up at a time in a window across the top of the screen, over whatever app is in
 * front, and takes it away after a few seconds or on dismiss. Must be used on the main thread.
 */
public class HeadsUpManager {
    private static final Logger logger = LoggerFactory.getLogger(HeadsUpManager.class);

    private static final long SHOW_DURATION = 5000L;

    private static HeadsUpManager instance;

    private final WindowManager windowManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new HeadsUpDismissTask(this);
    private View windowView;
    private int currentId;

    private HeadsUpManager(Context context) {
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized HeadsUpManager getInstance(Context context) {
        if (instance == null) {
            instance = new HeadsUpManager(context);
        }
        return instance;
    }

    /**
     * Replaces the heads-up on screen, if any; showing the same id again restarts its time.
     */
    @SuppressWarnings("deprecation")
    public void show(int id, HeadsUpContent content) {
        dismiss();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        params.windowAnimations = android.R.style.Animation_Toast;
        View view = content.createWindowView();
        try {
            windowManager.addView(view, params);
        } catch (RuntimeException e) {
            logger.warn("cannot show heads-up " + id, e);
            return;
        }
        windowView = view;
        currentId = id;
        handler.postDelayed(dismissTask, SHOW_DURATION);
    }

    public void dismiss() {
        handler.removeCallbacks(dismissTask);
        if (windowView != null) {
            try {
                windowManager.removeView(windowView);
            } catch (RuntimeException e) {
                logger.warn("cannot remove heads-up " + currentId, e);
            }
            windowView = null;
        }
    }
}
