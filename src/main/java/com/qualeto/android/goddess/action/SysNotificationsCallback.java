/*
 * Answers the clear-system-notifications request from loadSysNotifications. Success resets the
 * local store to an empty list, and failure shows the server message as a toast.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.SysNotification;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.ToastUtils;

import java.util.ArrayList;

class SysNotificationsCallback implements ResponseCallback {

    final ChatSessionManager chatManager;

    SysNotificationsCallback(ChatSessionManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void onResponse(ApiResponse resp) {
        if(resp.isSuccess()) {
            // The second argument is the more-data flag, which handlePreviewsResponse fills with
            // !isAllData. Here true marks that more can be loaded.
            chatManager.model.getSysNotificationStore().setNotifications(new ArrayList<SysNotification>(), true);
        }else{
            ToastUtils.showToast(resp.getMessage());
        }
    }
}
