/*
 * Holds the views of an image chat row together with the builder that made it; ButterKnife.bind
 * fills the views in the constructor, and the builder reference never changes.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;

public class BaseImageChatItemBuilder$ImageChatItemViewHolder {
  @Bind(R.id.containerView) View containerView;
  @Bind(R.id.imageView) SimpleDraweeView imageView;
  @Bind(R.id.curtainView) ImageView curtainView;
  @Bind(R.id.readTipsView) TextView readTipsView;
  final BaseImageChatItemBuilder builder;

  BaseImageChatItemBuilder$ImageChatItemViewHolder(BaseImageChatItemBuilder builder, View contentView) {
    this.builder = builder;
    ButterKnife.bind(this, contentView);
  }
}
