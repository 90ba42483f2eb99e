/*
 * Binds FemaleUserFragment's list view from the inflated layout and sets the field back to null on
 * unbind, with no parent binder involved.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class FemaleUserFragment$$ViewBinder<T extends com.qualeto.android.goddess.ui.fragment.FemaleUserFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder,
                     final T target,
                     Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427608, "field 'listView'");
        target.listView = finder.castView(view, 2131427608, "field 'listView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the field drops the reference to the destroyed view hierarchy.
        target.listView = null;
    }
}
