/*
 * Binds IntimacyScoreHeaderView's score, two avatar and description fields to views found by id
 * through ButterKnife's Finder, which fails on a missing view. unbind sets the same four fields
 * back to null, leaving the views themselves untouched.
 */
package com.qualeto.android.goddess.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

public class IntimacyScoreHeaderView$$ViewBinder<T extends IntimacyScoreHeaderView> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.intimacyScoreView = finder.castView((View) finder.findRequiredView(source, 2131427545, "field 'intimacyScoreView'"), 2131427545, "field 'intimacyScoreView'");
    target.goddessAvatarView = finder.castView((View) finder.findRequiredView(source, 2131427652, "field 'goddessAvatarView'"), 2131427652, "field 'goddessAvatarView'");
    target.myAvatarView = finder.castView((View) finder.findRequiredView(source, 2131427653, "field 'myAvatarView'"), 2131427653, "field 'myAvatarView'");
    target.descView = finder.castView((View) finder.findRequiredView(source, 2131427408, "field 'descView'"), 2131427408, "field 'descView'");
  }

  @Override public void unbind(T target) {
    target.intimacyScoreView = null;
    target.goddessAvatarView = null;
    target.myAvatarView = null;
    target.descView = null;
  }
}
