/*
 * Binds and releases HotCityActivity's city list. bind looks up the required list view and stores
 * it in listView, and unbind clears that field.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;

public class HotCityActivity$$ViewBinder<T extends HotCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with this quoted description if the id is not in the source.
    view = finder.findRequiredView(source, R.id.city_list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.city_list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
