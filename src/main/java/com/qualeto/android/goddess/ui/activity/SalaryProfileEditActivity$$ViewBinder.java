/*
 * Binds edit_view and clear_view into SalaryProfileEditActivity as required views and attaches a
 * click listener to each. The description strings name clickOnEditView and clickOnClear as their
 * handlers. unbind nulls only the two fields and leaves the listeners on the views.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class SalaryProfileEditActivity$$ViewBinder<T extends SalaryProfileEditActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_view, "field 'editView' and method 'clickOnEditView'");
    target.editView = finder.castView(view, R.id.edit_view, "field 'editView'");
    view.setOnClickListener(new SalaryProfileEditViewClickListener(this, target));
    view = finder.findRequiredView(source, R.id.clear_view, "field 'clearView' and method 'clickOnClear'");
    target.clearView = finder.castView(view, R.id.clear_view, "field 'clearView'");
    view.setOnClickListener(new SalaryProfileClearClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.editView = null;
    target.clearView = null;
  }
}
