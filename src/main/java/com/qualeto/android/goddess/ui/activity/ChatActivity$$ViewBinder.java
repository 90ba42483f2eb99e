/*
 * Binds a ChatActivity's view fields by id and attaches click handlers to six of them, then clears
 * the fields again on unbind. bind looks up each view by id under source through the ButterKnife
 * Finder, casts it into the matching target field, and for the six clickable views installs a
 * listener object built from this binder and the target. findRequiredView throws when a view is
 * absent, and the description string names the field or method in the error. unbind nulls the same
 * twelve fields that bind filled.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ViewBinder<T> {
  /**
   * One view variable is reused for every lookup, so each listener has to be attached right after
   * its own lookup, before the next findRequiredView replaces the variable.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427428, "field 'listView'");
    // castView casts to the type the target field declares, so a layout view of another type fails
    // here and the description string appears in the error.
    target.listView = finder.castView(view, 2131427428, "field 'listView'");
    view = finder.findRequiredView(source, 2131427434, "field 'addEmoticonButton' and method 'clickOnEmoticonBottomPan'");
    target.addEmoticonButton = finder.castView(view, 2131427434, "field 'addEmoticonButton'");
    view.setOnClickListener(new ChatEmoticonBottomPanClickListener(this, target));
    view = finder.findRequiredView(source, 2131427435, "field 'addButton' and method 'clickOnMainBottomPan'");
    target.addButton = finder.castView(view, 2131427435, "field 'addButton'");
    view.setOnClickListener(new ClickMainBottomPanListener(this, target));
    view = finder.findRequiredView(source, 2131427437, "field 'editBox'");
    target.editBox = finder.castView(view, 2131427437, "field 'editBox'");
    view = finder.findRequiredView(source, 2131427438, "field 'sendButton' and method 'clickOnSend'");
    target.sendButton = finder.castView(view, 2131427438, "field 'sendButton'");
    view.setOnClickListener(new ClickSendListener(this, target));
    view = finder.findRequiredView(source, 2131427439, "field 'addVoiceButton' and method 'clickOnVoiceBottomPan'");
    target.addVoiceButton = finder.castView(view, 2131427439, "field 'addVoiceButton'");
    view.setOnClickListener(new ClickVoiceBottomPanListener(this, target));
    view = finder.findRequiredView(source, 2131427425, "field 'containerView'");
    target.containerView = finder.castView(view, 2131427425, "field 'containerView'");
    view = finder.findRequiredView(source, 2131427426, "field 'addFriendBarView'");
    target.addFriendBarView = finder.castView(view, 2131427426, "field 'addFriendBarView'");
    view = finder.findRequiredView(source, 2131427433, "field 'chatMoreNewMessageBar' and method 'clickOnMoreNewMessageBar'");
    target.chatMoreNewMessageBar = finder.castView(view, 2131427433, "field 'chatMoreNewMessageBar'");
    view.setOnClickListener(new ClickMoreNewMessageBarListener(this, target));
    view = finder.findRequiredView(source, 2131427432, "field 'chatMoreUnreadMessageBar' and method 'clickOnMoreUnreadMessageBar'");
    target.chatMoreUnreadMessageBar = finder.castView(view, 2131427432, "field 'chatMoreUnreadMessageBar'");
    view.setOnClickListener(new ClickMoreUnreadMessageBarListener(this, target));
    view = finder.findRequiredView(source, 2131427429, "field 'playVoiceModeView'");
    target.playVoiceModeView = finder.castView(view, 2131427429, "field 'playVoiceModeView'");
    view = finder.findRequiredView(source, 2131427436, "field 'editContainer'");
    target.editContainer = finder.castView(view, 2131427436, "field 'editContainer'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.addEmoticonButton = null;
    target.addButton = null;
    target.editBox = null;
    target.sendButton = null;
    target.addVoiceButton = null;
    target.containerView = null;
    target.addFriendBarView = null;
    target.chatMoreNewMessageBar = null;
    target.chatMoreUnreadMessageBar = null;
    target.playVoiceModeView = null;
    target.editContainer = null;
  }
}
