/*
 * Wires the personal-center screen to its layout for ButterKnife. bind looks up views by numeric
 * id in the source, stores most of them in the activity's package-visible fields, and attaches
 * click listeners that call the activity's handlers. unbind clears the stored fields again. The
 * activity's ButterKnife.bind(this) call reaches this class, so it runs during onCreate before the
 * activity reads any of these fields.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class FemalePersonalCenterActivity$$ViewBinder<T extends FemalePersonalCenterActivity> implements ViewBinder<T> {
  /**
   * The description string passed with each lookup only feeds the exception message that
   * ButterKnife throws when the view is absent or has the wrong type. A layout without any one of
   * these ids makes binding fail at once instead of leaving a null field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView returns a plain View. castView then casts it to the declared field type,
    // AvatarView here, which is inferred from the assignment.
    view = finder.findRequiredView(source, 2131427473, "field 'avatarView'");
    target.avatarView = finder.castView(view, 2131427473, "field 'avatarView'");
    view = finder.findRequiredView(source, 2131427500, "field 'nickView'");
    target.nickView = finder.castView(view, 2131427500, "field 'nickView'");
    view = finder.findRequiredView(source, 2131427501, "field 'callView' and method 'clickOnMycall'");
    target.callView = finder.castView(view, 2131427501, "field 'callView'");
    // DebouncingOnClickListener drops a second click that arrives while an earlier one is still
    // being dispatched. This stops a double tap from starting the target activity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickOnMycall();
        }
      });
    view = finder.findRequiredView(source, 2131427502, "field 'charmScoreView' and method 'clickOnMyCharmScore'");
    target.charmScoreView = finder.castView(view, 2131427502, "field 'charmScoreView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickOnMyCharmScore();
        }
      });
    view = finder.findRequiredView(source, 2131427504, "field 'myFriendView' and method 'clickOnMyFriend'");
    target.myFriendView = finder.castView(view, 2131427504, "field 'myFriendView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Some handlers take the clicked view and get p0. Others take no argument, so doClick
          // simply ignores p0 for them.
          target.clickOnMyFriend(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427505, "field 'likeMeBoysView' and method 'clickOnLikeMeBoys'");
    target.likeMeBoysView = finder.castView(view, 2131427505, "field 'likeMeBoysView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickOnLikeMeBoys(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427506, "field 'visitorsView' and method 'clickOnVisitors'");
    target.visitorsView = finder.castView(view, 2131427506, "field 'visitorsView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickOnVisitors(p0);
        }
      });
    view = finder.findRequiredView(source, 2131427507, "field 'settingView' and method 'clickOnSetting'");
    target.settingView = finder.castView(view, 2131427507, "field 'settingView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickOnSetting();
        }
      });
    view = finder.findRequiredView(source, 2131427503, "field 'gifts' and method 'clickOnGifts'");
    target.gifts = finder.castView(view, 2131427503, "field 'gifts'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickOnGifts();
        }
      });
    // The profile container has no field in the activity. Only its click listener is attached,
    // which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131427499, "method 'clickOnProfileContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickOnProfileContainer(p0);
        }
      });
  }

  /**
   * Only the field references are nulled. The click listeners stay on the views and still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.avatarView = null;
    target.nickView = null;
    target.callView = null;
    target.charmScoreView = null;
    target.myFriendView = null;
    target.likeMeBoysView = null;
    target.visitorsView = null;
    target.settingView = null;
    target.gifts = null;
  }
}
