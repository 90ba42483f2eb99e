/*
 * On touch-down, hides the soft keyboard for the owner's input view, clears the owner's container
 * and refreshes its buttons.
 */
package com.qualeto.android.goddess.util;

import android.view.MotionEvent;
import android.view.View;

class KeyboardHideTouchListener implements View.OnTouchListener {
        final ChatInputPanel owner;

        KeyboardHideTouchListener(final ChatInputPanel owner) {
            this.owner = owner;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ViewUtils.hideSoftInput(owner.inputMethodManager, owner.inputView.getWindowToken());
                owner.container.removeAllViews();
                owner.refreshButtons();
            }
            // Returning false leaves the touch unconsumed, so the touched view still receives and
            // handles it.
            return false;
        }
    }
