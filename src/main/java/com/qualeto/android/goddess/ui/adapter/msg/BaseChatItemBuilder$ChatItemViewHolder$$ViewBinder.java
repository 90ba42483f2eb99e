/*
 * Connects BaseChatItemBuilder$ChatItemViewHolder to its six views: bind finds each required view
 * by id, casting it where the field is narrower than View, and unbind nulls the same six fields.
 */
package com.qualeto.android.goddess.ui.adapter.msg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class BaseChatItemBuilder$ChatItemViewHolder$$ViewBinder<T extends BaseChatItemBuilder$ChatItemViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unreadDividerView, "field 'unreadDividerView'");
    // The field is typed View, so no cast is needed; contentContainerMirror below is stored the
    // same way.
    target.unreadDividerView = view;
    view = finder.findRequiredView(source, R.id.grayView, "field 'grayView'");
    target.grayView = finder.castView(view, R.id.grayView, "field 'grayView'");
    view = finder.findRequiredView(source, R.id.avatarView, "field 'avatarView' and method 'clickOnAvatar'");
    target.avatarView = finder.castView(view, R.id.avatarView, "field 'avatarView'");
    // Only the avatar gets a listener, built from this binder and the target; unbind clears the
    // field but leaves the listener on the view.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, R.id.contentContainer, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, R.id.contentContainer, "field 'contentContainer'");
    view = finder.findRequiredView(source, R.id.contentContainerMirror, "field 'contentContainerMirror'");
    target.contentContainerMirror = view;
    view = finder.findRequiredView(source, R.id.statusContainer, "field 'statusContainer'");
    target.statusContainer = finder.castView(view, R.id.statusContainer, "field 'statusContainer'");
  }

  @Override
  public void unbind(T target) {
    target.unreadDividerView = null;
    target.grayView = null;
    target.avatarView = null;
    target.contentContainer = null;
    target.contentContainerMirror = null;
    target.statusContainer = null;
  }
}
