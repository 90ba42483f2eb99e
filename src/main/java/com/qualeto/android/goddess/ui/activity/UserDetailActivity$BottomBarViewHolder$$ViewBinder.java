/*
 * Binds the bottom-bar holder's four button fields to views found in `source` and gives each
 * button a click listener that carries this binder and the holder. `unbind` sets the same four
 * fields back to null. If a button is missing, `findRequiredView` fails, and the description
 * string names the field and its click method.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class UserDetailActivity$BottomBarViewHolder$$ViewBinder<T extends UserDetailActivity$BottomBarViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All four lookups follow the same three steps: find the view, cast and store it, then attach a
   * listener to that same view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427706, "field 'likeBtn' and method 'clickOnLikeBtn'");
    target.likeBtn = finder.castView(view, 2131427706, "field 'likeBtn'");
    view.setOnClickListener(new BottomBarLikeClickListener(this, target));
    view = finder.findRequiredView(source, 2131427707, "field 'chatBtn' and method 'clickOnChatBtn'");
    target.chatBtn = finder.castView(view, 2131427707, "field 'chatBtn'");
    view.setOnClickListener(new BottomBarChatClickListener(this, target));
    view = finder.findRequiredView(source, 2131427708, "field 'inviteCallBtn' and method 'clickOnInivteCallBtn'");
    target.inviteCallBtn = finder.castView(view, 2131427708, "field 'inviteCallBtn'");
    view.setOnClickListener(new BottomBarInviteCallClickListener(this, target));
    view = finder.findRequiredView(source, 2131427709, "field 'sendPresentBtn' and method 'clickOnSendPresent'");
    target.sendPresentBtn = finder.castView(view, 2131427709, "field 'sendPresentBtn'");
    view.setOnClickListener(new BottomBarSendPresentClickListener(this, target));
  }

  /**
   * Only the field references are dropped; the listeners attached in `bind` stay on the views.
   */
  @Override public void unbind(T target) {
    target.likeBtn = null;
    target.chatBtn = null;
    target.inviteCallBtn = null;
    target.sendPresentBtn = null;
  }
}
