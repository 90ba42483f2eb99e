/*
 * Binds the required city_list_view into CityListFragment.cityListView and clears that single
 * field on unbind; the lookup fails with an exception when the id is absent from source.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class CityListFragment$$ViewBinder<T extends CityListFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.cityListView = finder.castView((View) finder.findRequiredView(source, R.id.city_list_view, "field 'cityListView'"), R.id.city_list_view, "field 'cityListView'");
    }

    @Override
    public void unbind(T target) {
        target.cityListView = null;
    }
}
