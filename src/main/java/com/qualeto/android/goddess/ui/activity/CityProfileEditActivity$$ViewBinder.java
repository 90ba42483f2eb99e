/*
 * Connects CityProfileEditActivity's edit and unit text views to their fields and sends clicks on
 * the edit view to a CityProfileEditClickListener. unbind clears both fields.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class CityProfileEditActivity$$ViewBinder<T extends CityProfileEditActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if R.id.edit is missing from the layout, and the description string
    // is used in that error message.
    view = finder.findRequiredView(source, R.id.edit, "field 'editView' and method 'clickOnEditView'");
    target.editView = finder.castView(view, R.id.edit, "field 'editView'");
    view.setOnClickListener(new CityProfileEditClickListener(this, target));
    view = finder.findRequiredView(source, R.id.unit, "field 'unitView'");
    target.unitView = finder.castView(view, R.id.unit, "field 'unitView'");
  }

  @Override public void unbind(T target) {
    target.editView = null;
    target.unitView = null;
  }
}
