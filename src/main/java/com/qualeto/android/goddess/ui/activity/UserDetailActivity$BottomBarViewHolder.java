/*
 * Holds the four bottom-bar buttons of the user detail screen and sends their clicks back to the
 * owning activity. The constructor binds the buttons inside the given view, then gives each an
 * icon and a label. Later, the activity's `bindBottomBar` replaces the like icon and sets each
 * button's visibility. The click handlers read `activity.userId` and `activity.app`, so the
 * activity must have set them before it builds this holder.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.InvitationType;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.widget.UserDetailBottomButtonView;

class UserDetailActivity$BottomBarViewHolder {
    final UserDetailActivity activity;
    @Bind(R.id.like_btn)
            UserDetailBottomButtonView likeBtn;
    @Bind(R.id.chat_btn)
            UserDetailBottomButtonView chatBtn;
    @Bind(R.id.inivte_call_btn)
            UserDetailBottomButtonView inviteCallBtn;
    @Bind(R.id.send_present_btn)
            UserDetailBottomButtonView sendPresentBtn;

    UserDetailActivity$BottomBarViewHolder(final UserDetailActivity activity, final View view) {
        this.activity = activity;
        // Binding has to come before the four `setIconAndText` calls, because the button fields
        // are null until then.
        ButterKnife.bind(this, view);
        likeBtn.setIconAndText(R.drawable.like_unselected, "喜欢");
        chatBtn.setIconAndText(R.drawable.chat, "聊天");
        inviteCallBtn.setIconAndText(R.drawable.call_invite, "邀请发呼叫");
        sendPresentBtn.setIconAndText(R.drawable.gift, "送礼物");
    }

    @OnClick(R.id.like_btn)
    public void clickOnLikeBtn(View v) {
        // Acts as a toggle: a liked user is unliked, any other user is liked. If the user is not
        // cached, the tap does nothing.
        User user = activity.app.getGiftDao().getUser(activity.userId);
        if (user != null) {
            if (user.isLiked()) {
                activity.app.getUserService().unlikeUser(activity, activity.userId);
            } else {
                activity.app.getUserService().likeUser(activity, activity.userId);
            }
        }
    }

    @OnClick(R.id.chat_btn)
    public void clickOnChatBtn(View v) {
        // Chat opens directly; only the activity's visibility rules decide whether this button can
        // be reached.
        ChatActivity.start(activity, activity.userId);
    }

    @OnClick(R.id.inivte_call_btn)
    public void clickOnInivteCallBtn(View v) {
        activity.app.getUserService().sendInvitation(activity, activity.userId, InvitationType.CALL_CREATION);
    }

    @OnClick(R.id.send_present_btn)
    public void clickOnSendPresent() {
        // Passes the tap to the activity so that its liked and blocked checks run before the
        // present dialog can open.
        activity.sendPresent();
    }
}
