/*
 * Holds the failed, loading and unread indicators of a chat row; ButterKnife.bind fills them
 * through the matching $$ViewBinder class while the holder is built.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class BaseChatItemBuilder$ChatItemStatusViewHolder {
  @Bind(R.id.failedView) ImageView failedView;
  @Bind(R.id.loadingView) ProgressBar loadingView;
  @Bind(R.id.unreadView) ImageView unreadView;

  BaseChatItemBuilder$ChatItemStatusViewHolder(View contentView) {
    ButterKnife.bind(this, contentView);
  }
}
