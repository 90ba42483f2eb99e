/*
 * Connects FemaleNotificationSettingsActivity's single check-box row to its field, and unbind
 * clears that field.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.widget.SectionCheckBoxItemView;

public class FemaleNotificationSettingsActivity$$ViewBinder<T extends FemaleNotificationSettingsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, if R.id.male_like_notification is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.male_like_notification, "field 'maleLikeNotificationView'");
    target.maleLikeNotificationView = finder.castView(view, R.id.male_like_notification, "field 'maleLikeNotificationView'");
  }

  @Override public void unbind(T target) {
    target.maleLikeNotificationView = null;
  }
}
