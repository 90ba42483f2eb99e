/*
 * On long press, marks the view with a true tag under the R.id.like_view key, opens the activity's
 * message menu for that view and returns true to consume the press.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import com.qualeto.android.goddess.R;

class ChatLongClickListener implements View.OnLongClickListener {

    final ChatActivity activity;

    ChatLongClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        view.setTag(R.id.like_view, true);
        activity.showMessageMenu(view);
        return true;
    }
}
