/*
 * After an add-friend reply, adds the user to the cache on success, or toasts the server message
 * on failure when it is not blank. It then posts a TitleNotice with code, message and user id, so
 * listeners hear either outcome.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.TitleNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.ToastUtils;

class FriendAddCallback implements ResponseCallback {
    final User user;
    final FriendActionManager friendManager;

    FriendAddCallback(FriendActionManager friendManager, User user) {
        this.friendManager = friendManager;
        this.user = user;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.isSuccess()) {
            friendManager.model.getUserCache().addFriend(user);
        } else {
            // A null, empty or whitespace-only failure message shows no toast at all.
            if (org.apache.commons.lang.StringUtils.isNotBlank(response.getMessage())) {
                ToastUtils.showToast(response.getMessage());
            }
        }
        friendManager.postEvent(new TitleNotice(response.getCode(), response.getMessage(), user.getId()));
    }
}
