/*
 * Binds the five views of a UserListItemView by id: avatar, name, description, new-user badge and
 * a full-width bottom line. Each lookup is required and fails if the view is absent. The bottom
 * line is kept as a plain View without a cast. unbind nulls all five fields so the item no longer
 * holds its views.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UserListItemView$$ViewBinder<T extends com.qualeto.android.goddess.ui.widget.UserListItemView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427473, "field 'avatarView'");
    target.avatarView = finder.castView(view, 2131427473, "field 'avatarView'");
    view = finder.findRequiredView(source, 2131427641, "field 'nameView'");
    target.nameView = finder.castView(view, 2131427641, "field 'nameView'");
    view = finder.findRequiredView(source, 2131427408, "field 'descView'");
    target.descView = finder.castView(view, 2131427408, "field 'descView'");
    view = finder.findRequiredView(source, 2131427712, "field 'newUserView'");
    target.newUserView = finder.castView(view, 2131427712, "field 'newUserView'");
    view = finder.findRequiredView(source, 2131427605, "field 'matchParentBottomLineView'");
    target.matchParentBottomLineView = view;
  }

  @Override public void unbind(T target) {
    target.avatarView = null;
    target.nameView = null;
    target.descView = null;
    target.newUserView = null;
    target.matchParentBottomLineView = null;
  }
}
