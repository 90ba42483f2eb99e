/*
 * Reacts to an invitation result with toasts only and posts no event. On success it shows a fixed
 * toast, reads the invited user from the gift DAO, turns off the one can-invite flag that matches
 * the invitation type, and saves the user.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.entity.InvitationType;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.ToastUtils;

import org.apache.commons.lang.StringUtils;

class SendInvitationCallback implements ResponseCallback {

    final UserListController hub;
    final String userId;
    /**
     * Invitation kind; it picks which can-invite flag is cleared on success.
     */
    final com.qualeto.android.goddess.model.entity.InvitationType type;

    SendInvitationCallback(UserListController hub, String userId,
        com.qualeto.android.goddess.model.entity.InvitationType type) {

        this.hub = hub;
        this.userId = userId;
        this.type = type;
    }

    @Override
    public void onResponse(ApiResponse response) {

        if (response.isSuccess()) {

            ToastUtils.showToast("邀请成功");
            User user = hub.model.getGiftDao().getUser(userId);

            // Each case clears exactly one flag; a type without a case leaves the user unchanged,
            // but the user is still saved.
            switch (type) {
                case ALBUM_UPLOAD:
                    user.setCanInviteAlbumUpload(false);
                    break;
                case PHOTO_VERIFICATION:
                    user.setCanInvitePhotoVerification(false);
                    break;
                case CALL_CREATION:
                    user.setCanInviteCallCreation(false);
                    break;
            }

            hub.model.getGiftDao().saveUser(user);

        } else {
            // 邀请返回错误反馈
            if (StringUtils.isNotBlank(response.getMessage())) {
                // The server's message is shown when it has any non-whitespace text; otherwise a
                // fixed fallback toast appears.
                ToastUtils.showToast(response.getMessage());
            } else {
                ToastUtils.showToast("邀请失败， 请重试");
            }
        }
    }
}
