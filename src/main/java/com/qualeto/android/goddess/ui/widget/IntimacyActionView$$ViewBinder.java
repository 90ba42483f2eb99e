/*
 * Fills IntimacyActionView's view fields from its layout through ButterKnife's Finder, which fails
 * when a required view is absent, and wires the avatar's click to a listener built from this
 * binder and the target. unbind sets every bound field back to null.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

public class IntimacyActionView$$ViewBinder<T extends IntimacyActionView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.headerView = finder.castView((View) finder.findRequiredView(source, 2131427576, "field 'headerView'"), 2131427576, "field 'headerView'");
    View view;
    view = (View) finder.findRequiredView(source, 2131427473, "field 'avatarView' and method 'clickOnAvatar'");
    target.avatarView = finder.castView(view, 2131427473, "field 'avatarView'");
    // Clicks go through IntimacyAvatarClickListener, which receives both this binder and the
    // target.
    view.setOnClickListener(new IntimacyAvatarClickListener(this, target));
    target.nickView = finder.castView((View) finder.findRequiredView(source, 2131427500, "field 'nickView'"), 2131427500, "field 'nickView'");
    target.descView = finder.castView((View) finder.findRequiredView(source, 2131427408, "field 'descView'"), 2131427408, "field 'descView'");
    target.timeView = finder.castView((View) finder.findRequiredView(source, 2131427578, "field 'timeView'"), 2131427578, "field 'timeView'");
    target.incIntimacyScoresView = finder.castView((View) finder.findRequiredView(source, 2131427662, "field 'incIntimacyScoresView'"), 2131427662, "field 'incIntimacyScoresView'");
  }

  /**
   * Clears only the field references; the click listener stays attached to the avatar view.
   */
  @Override public void unbind(T target) {
    target.headerView = null;
    target.avatarView = null;
    target.nickView = null;
    target.descView = null;
    target.timeView = null;
    target.incIntimacyScoresView = null;
  }
}
