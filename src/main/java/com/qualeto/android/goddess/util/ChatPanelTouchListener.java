/*
 * On each finger lift, prepares the owner panel's soft input when its container holds views;
 * otherwise it switches the activity window to resize for the keyboard.
 */
package com.qualeto.android.goddess.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class ChatPanelTouchListener implements View.OnTouchListener {
    final ChatInputPanel owner;

    ChatPanelTouchListener(ChatInputPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (owner.container.getChildCount() > 0) {
                owner.prepareSoftInput();
            } else {
                owner.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        // Returning false leaves the touch unconsumed, so the view goes on to handle it as usual.
        return false;
    }
}
