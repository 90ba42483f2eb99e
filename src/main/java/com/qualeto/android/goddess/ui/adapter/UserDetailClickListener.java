/*
 * Opens the user detail screen when an avatar page of GoddessCallEventPagerAdapter is clicked. It
 * takes the event from the view's tag, which addEvents sets, and passes that event user's id along
 * with the adapter's context.
 */
package com.qualeto.android.goddess.ui.adapter;

import android.view.View;

import com.qualeto.android.goddess.model.entity.call.GoddessCallEvent;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;

class UserDetailClickListener implements View.OnClickListener {

    final GoddessCallEventPagerAdapter adapter;

    UserDetailClickListener(GoddessCallEventPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        GoddessCallEvent event = (GoddessCallEvent) view.getTag();
        UserDetailActivity.start(adapter.context, event.getUser().getId());
    }
}
