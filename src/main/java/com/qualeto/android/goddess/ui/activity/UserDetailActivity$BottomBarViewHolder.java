package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.InvitationType;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.widget.UserDetailBottomButtonView;

/**
 * Holds the bottom-bar buttons and forwards their clicks to the owning activity and its userId.
 */
class UserDetailActivity$BottomBarViewHolder {
    final UserDetailActivity activity;
    @Bind(R.id.temp_user_detail_bottom_bar_like_button)
            UserDetailBottomButtonView likeBtn;
    @Bind(R.id.temp_user_detail_bottom_bar_chat_button)
            UserDetailBottomButtonView chatBtn;
    @Bind(R.id.temp_user_detail_bottom_bar_invite_call_button)
            UserDetailBottomButtonView inviteCallBtn;
    @Bind(R.id.temp_user_detail_bottom_bar_send_present_button)
            UserDetailBottomButtonView sendPresentBtn;

    UserDetailActivity$BottomBarViewHolder(final UserDetailActivity activity, final View view) {
        this.activity = activity;
        // Fields are null until bind runs, so the labels must be set after it.
        ButterKnife.bind(this, view);
        // Default labels. bindBottomBar overwrites the like icon with the user's current liked
        // state.
        likeBtn.setIconAndText(R.drawable.like_unselected, "喜欢");
        chatBtn.setIconAndText(R.drawable.chat, "聊天");
        inviteCallBtn.setIconAndText(R.drawable.call_invite, "邀请发呼叫");
        sendPresentBtn.setIconAndText(R.drawable.gift, "送礼物");
    }

    @OnClick(R.id.temp_user_detail_bottom_bar_like_button)
    public void clickOnLikeBtn(View v) {
        // Clicks are ignored while the user is not cached. Otherwise the button toggles: liked
        // users are unliked, others liked.
        User user = activity.app.getUserManager().getUser(activity.userId);
        if (user != null) {
            if (user.isLiked()) {
                activity.app.getUserService().unlike(activity, activity.userId);
            } else {
                activity.app.getUserService().like(activity, activity.userId);
            }
        }
    }

    @OnClick(R.id.temp_user_detail_bottom_bar_chat_button)
    public void clickOnChatBtn(View v) {
        ChatActivity.start(activity, activity.userId);
    }

    @OnClick(R.id.temp_user_detail_bottom_bar_invite_call_button)
    public void clickOnInivteCallBtn(View v) {
        activity.app.getUserService().invite(activity, activity.userId, InvitationType.CALL_CREATION);
    }

    @OnClick(R.id.temp_user_detail_bottom_bar_send_present_button)
    public void clickOnSendPresent() {
        // The liked and blocked checks live in the activity, not here.
        activity.sendPresent();
    }
}
