/*
 * Connects DateProfileEditActivity's date text and clear icon to their fields. Clicks on the text
 * go to a DateProfileEditClickListener and clicks on the icon go to a
 * DateProfileClearClickListener. unbind clears both fields.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class DateProfileEditActivity$$ViewBinder<T extends DateProfileEditActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field and method, if R.id.edit is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.edit, "field 'editView' and method 'clickOnEditView'");
    target.editView = finder.castView(view, R.id.edit, "field 'editView'");
    view.setOnClickListener(new DateProfileEditClickListener(this, target));
    // The clear view is cast to the field's ImageView type, so a different widget under R.id.clear
    // fails here.
    view = finder.findRequiredView(source, R.id.clear, "field 'clearView' and method 'clickOnClear'");
    target.clearView = finder.castView(view, R.id.clear, "field 'clearView'");
    view.setOnClickListener(new DateProfileClearClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.editView = null;
    target.clearView = null;
  }
}
