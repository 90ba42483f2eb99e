/*
 * Forwards a click on a chat row's avatar to the row's view holder, through ButterKnife's
 * debouncing base class, which ignores clicks that come too soon after one it has just handled.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
  final BaseChatItemBuilder$ChatItemViewHolder$$ViewBinder binder;
  final BaseChatItemBuilder$ChatItemViewHolder holder;

  AvatarClickListener(BaseChatItemBuilder$ChatItemViewHolder$$ViewBinder binder, BaseChatItemBuilder$ChatItemViewHolder holder) {
    this.binder = binder;
    this.holder = holder;
  }

  @Override
  public void doClick(View p0) {
    holder.clickOnAvatar(p0);
  }
}
