/*
 * Click listener that forwards every tap on its view to the chat activity's onVoiceClicked
 * handler.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

class ChatClickListener implements View.OnClickListener {

    final ChatActivity activity;

    ChatClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onVoiceClicked(view);
    }
}
