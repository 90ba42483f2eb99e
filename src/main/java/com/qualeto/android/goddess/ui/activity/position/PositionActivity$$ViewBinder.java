/*
 * Binds PositionActivity's mapView field to its view by id and clears it on unbind. The lookup
 * fails with the description text if the layout lacks that view.
 */
package com.qualeto.android.goddess.ui.activity.position;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PositionActivity$$ViewBinder<T extends PositionActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427464, "field 'mapView'");
        target.mapView = finder.castView(view, 2131427464, "field 'mapView'");
    }

    @Override public void unbind(T target) {
        target.mapView = null;
    }
}
