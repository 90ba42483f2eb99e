/*
 * ButterKnife binder that looks up the avatar, the score text and the win icon in source by their
 * ids, casts each to its field's type and stores it on the target. unbind clears all three fields.
 * Every lookup is required, so the layout must contain all three views.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CharmScoreVsView$$ViewBinder<T extends com.qualeto.android.goddess.ui.widget.CharmScoreVsView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427473, "field 'avatarView'");
    target.avatarView = finder.castView(view, 2131427473, "field 'avatarView'");
    view = finder.findRequiredView(source, 2131427502, "field 'charmScoreView'");
    target.charmScoreView = finder.castView(view, 2131427502, "field 'charmScoreView'");
    view = finder.findRequiredView(source, 2131427581, "field 'winView'");
    target.winView = finder.castView(view, 2131427581, "field 'winView'");
  }

  @Override public void unbind(T target) {
    target.avatarView = null;
    target.charmScoreView = null;
    target.winView = null;
  }
}
