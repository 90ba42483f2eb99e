/*
 * Binds MyPositionActivity's four view fields by id and wires the reposition button's click to
 * onRepositionClick through a RepositionClickListener. unbind clears the same four fields.
 */
package com.qualeto.android.goddess.ui.activity.position;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MyPositionActivity$$ViewBinder<T extends MyPositionActivity> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description text when the view is absent, so every
        // field here must exist in the inflated layout.
        view = finder.findRequiredView(source, 2131427464, "field 'map'");
        target.map = finder.castView(view, 2131427464, "field 'map'");
        view = finder.findRequiredView(source, 2131427466, "field 'repositionFailed' and method 'onRepositionClick'");
        target.repositionFailed = finder.castView(view, 2131427466, "field 'repositionFailed'");
        // The listener is attached to the same view just bound to repositionFailed.
        view.setOnClickListener(new RepositionClickListener(this, target));
        view = finder.findRequiredView(source, 2131427465, "field 'loadingFailed'");
        target.loadingFailed = finder.castView(view, 2131427465, "field 'loadingFailed'");
        view = finder.findRequiredView(source, 2131427460, "field 'loading'");
        target.loading = finder.castView(view, 2131427460, "field 'loading'");
    }

    @Override public void unbind(T target) {
        target.map = null;
        target.repositionFailed = null;
        target.loadingFailed = null;
        target.loading = null;
    }
}
