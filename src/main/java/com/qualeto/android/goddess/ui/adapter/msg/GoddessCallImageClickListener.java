/*
 * Opens the detail screen for a clicked image call row. The call id comes from the view's plain
 * tag, so the String cast depends on the builder storing a String there.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import com.qualeto.android.goddess.ui.activity.GoddessCallDetailActivity;

class GoddessCallImageClickListener implements View.OnClickListener {

    final GoddessCallImageChatItemBuilder builder;

    GoddessCallImageClickListener(GoddessCallImageChatItemBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        String callId = (String) view.getTag();
        GoddessCallDetailActivity.start(builder.context, callId);
    }
}
