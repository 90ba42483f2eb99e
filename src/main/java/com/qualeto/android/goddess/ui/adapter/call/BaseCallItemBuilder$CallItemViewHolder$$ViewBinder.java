/*
 * Wires the views of one call list row into a CallItemViewHolder. bind finds each required view by
 * resource id inside source, casts it into the matching holder field, and gives the avatar view an
 * AvatarClickListener; unbind sets the same seven fields back to null. Each field gets
 * findRequiredView first and castView second, and the description strings name the field that the
 * finder reports when a view cannot be found.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BaseCallItemBuilder$CallItemViewHolder$$ViewBinder<T extends BaseCallItemBuilder$CallItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427473, "field 'avatarView' and method 'clickOnAvatar'");
    target.avatarView = finder.castView(view, 2131427473, "field 'avatarView'");
    // The listener goes on the raw view just found, so an avatar tap reaches the holder's
    // clickOnAvatar through AvatarClickListener.
    view.setOnClickListener(new AvatarClickListener(this, target));
    view = finder.findRequiredView(source, 2131427500, "field 'nickView'");
    target.nickView = finder.castView(view, 2131427500, "field 'nickView'");
    view = finder.findRequiredView(source, 2131427642, "field 'createTimeView'");
    target.createTimeView = finder.castView(view, 2131427642, "field 'createTimeView'");
    view = finder.findRequiredView(source, 2131427643, "field 'newImageView'");
    target.newImageView = finder.castView(view, 2131427643, "field 'newImageView'");
    view = finder.findRequiredView(source, 2131427644, "field 'replyView'");
    target.replyView = finder.castView(view, 2131427644, "field 'replyView'");
    view = finder.findRequiredView(source, 2131427520, "field 'contentView'");
    target.contentView = finder.castView(view, 2131427520, "field 'contentView'");
    view = finder.findRequiredView(source, 2131427425, "field 'contentContainer'");
    target.contentContainer = finder.castView(view, 2131427425, "field 'contentContainer'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views alive; the holder
   * needs another bind before these fields can be used again.
   */
  @Override public void unbind(T target) {
    target.avatarView = null;
    target.nickView = null;
    target.createTimeView = null;
    target.newImageView = null;
    target.replyView = null;
    target.contentView = null;
    target.contentContainer = null;
  }
}
