/*
 * Binds the three view fields of a TabAvatarView. bind looks each one up by id in source and
 * assigns it to the target; unbind clears all three. findRequiredView fails when a view is absent,
 * so the layout must contain every one of them.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TabAvatarView$$ViewBinder<T extends com.qualeto.android.goddess.ui.widget.TabAvatarView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427473, "field 'avatarView'");
    target.avatarView = finder.castView(view, 2131427473, "field 'avatarView'");
    view = finder.findRequiredView(source, 2131427703, "field 'unreadCountView'");
    target.unreadCountView = finder.castView(view, 2131427703, "field 'unreadCountView'");
    view = finder.findRequiredView(source, 2131427668, "field 'redDotView'");
    // redDotView is a plain View, so it is stored without a cast.
    target.redDotView = view;
  }

  @Override public void unbind(T target) {
    target.avatarView = null;
    target.unreadCountView = null;
    target.redDotView = null;
  }
}
