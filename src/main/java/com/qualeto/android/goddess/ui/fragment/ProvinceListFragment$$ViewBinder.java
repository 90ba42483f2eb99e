/*
 * Binds ProvinceListFragment's province list and loading spinner by resource id and clears both on
 * unbind, with no parent binder.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class ProvinceListFragment$$ViewBinder<T extends com.qualeto.android.goddess.ui.fragment.ProvinceListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder,
                     final T target,
                     Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427616, "field 'provinceListView'");
        target.provinceListView = finder.castView(view, 2131427616, "field 'provinceListView'");
        // Both views are required, so a layout missing either one fails when the fragment binds in
        // onViewCreated.
        view = finder.findRequiredView(source, 2131427460, "field 'loadingView'");
        target.loadingView = finder.castView(view, 2131427460, "field 'loadingView'");
    }

    @Override
    public void unbind(T target) {
        target.provinceListView = null;
        target.loadingView = null;
    }
}
