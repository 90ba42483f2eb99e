/*
 * Binds the filter views of ScreenActiveUserActivity as required views, casting each to its
 * TextView field. It attaches click listeners to the all, male, female and select-city views, and
 * the description strings name their handlers. city_filter_view is only a field and gets no
 * listener. select_city_view gets a listener but no field, so unbind nulls just the four fields
 * cityView, allView, maleView and femaleView. A missing id in the layout makes findRequiredView
 * fail during bind.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class ScreenActiveUserActivity$$ViewBinder<T extends ScreenActiveUserActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    target.cityView = finder.castView(finder.findRequiredView(source, R.id.city_filter_view, "field 'cityView'"), R.id.city_filter_view, "field 'cityView'");
    view = finder.findRequiredView(source, R.id.all_filter_view, "field 'allView' and method 'clickOnAll'");
    target.allView = finder.castView(view, R.id.all_filter_view, "field 'allView'");
    view.setOnClickListener(new ScreenActiveAllClickListener(this, target));
    view = finder.findRequiredView(source, R.id.male_filter_view, "field 'maleView' and method 'clickOnMale'");
    target.maleView = finder.castView(view, R.id.male_filter_view, "field 'maleView'");
    view.setOnClickListener(new ScreenActiveMaleClickListener(this, target));
    view = finder.findRequiredView(source, R.id.female_filter_view, "field 'femaleView' and method 'clickOnFemale'");
    target.femaleView = finder.castView(view, R.id.female_filter_view, "field 'femaleView'");
    view.setOnClickListener(new ScreenActiveFemaleClickListener(this, target));
    // Found only so that its listener can be attached; the activity keeps no reference to this
    // view.
    view = finder.findRequiredView(source, R.id.select_city_view, "method 'clickOnSelectCity'");
    view.setOnClickListener(new ScreenActiveSelectCityClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.cityView = null;
    target.allView = null;
    target.maleView = null;
    target.femaleView = null;
  }
}
