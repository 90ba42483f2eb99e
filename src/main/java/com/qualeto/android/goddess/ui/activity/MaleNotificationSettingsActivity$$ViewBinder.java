/*
 * Attaches the five views of the male notification settings screen to the matching activity
 * fields: a section list, two check-box rows and two time rows. No listeners are registered here.
 * The activity attaches its own check and text-click listeners to these views. unbind clears all
 * five fields.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MaleNotificationSettingsActivity$$ViewBinder<T extends MaleNotificationSettingsActivity> implements ViewBinder<T> {
  /**
   * Each view is looked up with findRequiredView and then cast to the declared field type. Both
   * calls carry a description naming the field, which ButterKnife uses in its error message if the
   * lookup or cast fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131427453, "field 'newGoddessCallNotificationListView'");
    target.newGoddessCallNotificationListView = finder.castView(view, 2131427453, "field 'newGoddessCallNotificationListView'");
    view = finder.findRequiredView(source, 2131427454, "field 'newGoddessCallNotificationView'");
    target.newGoddessCallNotificationView = finder.castView(view, 2131427454, "field 'newGoddessCallNotificationView'");
    view = finder.findRequiredView(source, 2131427455, "field 'newGoddessCallNotificationFromView'");
    target.newGoddessCallNotificationFromView = finder.castView(view, 2131427455, "field 'newGoddessCallNotificationFromView'");
    view = finder.findRequiredView(source, 2131427456, "field 'newGoddessCallNotificationToView'");
    target.newGoddessCallNotificationToView = finder.castView(view, 2131427456, "field 'newGoddessCallNotificationToView'");
    view = finder.findRequiredView(source, 2131427457, "field 'nearbyGoddessRegisteredNotificationView'");
    target.nearbyGoddessRegisteredNotificationView = finder.castView(view, 2131427457, "field 'nearbyGoddessRegisteredNotificationView'");
  }

  /**
   * Nulls all five fields so the activity keeps no view references after it is unbound.
   */
  @Override public void unbind(T target) {
    target.newGoddessCallNotificationListView = null;
    target.newGoddessCallNotificationView = null;
    target.newGoddessCallNotificationFromView = null;
    target.newGoddessCallNotificationToView = null;
    target.nearbyGoddessRegisteredNotificationView = null;
  }
}
