/*
 * Binds InvitationNotificationCardView's avatar, nick, time, unread marker and content fields
 * through ButterKnife's Finder, which fails on a missing view, and routes avatar clicks to an
 * InvitationAvatarClickListener built from this binder and the target. unbind nulls the fields but
 * leaves the listener on the view.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

public class InvitationNotificationCardView$$ViewBinder<T extends InvitationNotificationCardView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131427473, "field 'avatarView' and method 'clickOnAvatar'");
    target.avatarView = finder.castView(view, 2131427473, "field 'avatarView'");
    view.setOnClickListener(new InvitationAvatarClickListener(this, target));
    target.nickView = finder.castView((View) finder.findRequiredView(source, 2131427500, "field 'nickView'"), 2131427500, "field 'nickView'");
    target.createTimeView = finder.castView((View) finder.findRequiredView(source, 2131427642, "field 'createTimeView'"), 2131427642, "field 'createTimeView'");
    target.newImageView = finder.castView((View) finder.findRequiredView(source, 2131427663, "field 'newImageView'"), 2131427663, "field 'newImageView'");
    target.contentView = finder.castView((View) finder.findRequiredView(source, 2131427520, "field 'contentView'"), 2131427520, "field 'contentView'");
  }

  @Override public void unbind(T target) {
    target.avatarView = null;
    target.nickView = null;
    target.createTimeView = null;
    target.newImageView = null;
    target.contentView = null;
  }
}
