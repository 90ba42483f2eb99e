/*
 * Detects soft keyboard show and hide from layout passes. On each global layout it measures how
 * far the root view's bottom lies below the visible window frame. Only when that gap crosses the
 * 60dp threshold in either direction does it flip its stored state and report the new state with
 * the measured height. ViewUtils.addKeyboardListener registers it on the content view's tree
 * observer.
 */
package com.qualeto.android.goddess.util;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.qualeto.android.goddess.ui.StateChangeListener;

final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final int minKeyboardHeight;
        /**
         * A single Rect is reused on every layout pass instead of allocating one per call.
         */
        private final Rect visibleFrame;
        final View decorView, rootView;

        final DisplayMetrics metrics;
        final StateChangeListener callback;

        /**
         * Starts false, so layouts while the keyboard stays hidden report nothing, and the first
         * report is a show.
         */
        private boolean keyboardVisible;

        KeyboardVisibilityListener(final DisplayMetrics metrics, final View decorView, View rootView, final StateChangeListener
                callback) {
            this.metrics = metrics;
            this.decorView = decorView;
            this.rootView = rootView;
            this.callback = callback;
            minKeyboardHeight = ViewUtils.dpToPixels(this.metrics, 60);
            visibleFrame = new Rect();
        }

        @Override
        public void onGlobalLayout() {
            decorView.getWindowVisibleDisplayFrame(visibleFrame);
            // Height covered below the visible frame; above the threshold the soft keyboard counts as shown.
            int keyboardHeight = rootView.getRootView().getBottom() - visibleFrame.bottom;
            boolean isVisible = keyboardHeight > minKeyboardHeight;
            if (keyboardVisible != isVisible) {
                // Example: root bottom 1920 and frame bottom 1200 give 720px, above 60dp, so a
                // hidden state flips to shown and 720 is passed on.
                keyboardVisible = !keyboardVisible;
                callback.onStateChanged(keyboardVisible, keyboardHeight);
            }
        }
    }
