/*
 * Click handler for the add-friend button: each tap asks the app's event manager to add the held
 * user as a friend, passing the activity that hosts the request.
 */
package com.qualeto.android.goddess.ui.widget.chat;

import android.view.View;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

class AddFriendClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final User user;

    AddFriendClickListener(BaseActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        AppModelManager.getInstance().getEventManager().addFriend(activity, user);
    }
}
