/*
 * Holds the shared views of a chat row and opens the profile of the user behind a tapped avatar.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.chat.message.ChatMessage;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;

public class BaseChatItemBuilder$ChatItemViewHolder {
  @Bind(R.id.unreadDividerView) View unreadDividerView;
  @Bind(R.id.grayView) TextView grayView;
  @Bind(R.id.avatarView) SimpleDraweeView avatarView;
  @Bind(R.id.contentContainer) ViewGroup contentContainer;
  @Bind(R.id.contentContainerMirror) View contentContainerMirror;
  @Bind(R.id.statusContainer) ViewGroup statusContainer;
  BaseChatItemBuilder$ChatItemStatusViewHolder statusViewHolder;

  BaseChatItemBuilder$ChatItemViewHolder(View contentView) {
    ButterKnife.bind(this, contentView);
    // The status holder binds against the same contentView, so the row layout must also hold the
    // failed, loading and unread views.
    statusViewHolder = new BaseChatItemBuilder$ChatItemStatusViewHolder(contentView);
  }

  @OnClick(R.id.avatarView) void clickOnAvatar(View view) {
    // The message is read from the avatar's tag keyed by R.id.chat_item_content; an avatar without
    // that tag makes the click do nothing.
    ChatMessage chatMessage = (ChatMessage) view.getTag(R.id.chat_item_content);
    if (chatMessage != null) {
      // A sent message opens the current user's own profile; a received one opens the sender's.
      String userId = chatMessage.isSend() ? AppModelManager.getInstance().getCurrentUser().getId() : chatMessage.getUserId();
      UserDetailActivity.start(contentContainer.getContext(), userId);
    }
  }
}
