/*
 * Binds GoddessCallFragment's list view and its empty-state text view, each looked up by resource
 * id in the layout, and clears both on unbind.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class GoddessCallFragment$$ViewBinder<T extends com.qualeto.android.goddess.ui.fragment.GoddessCallFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder,
                     final T target,
                     Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427608, "field 'listView'");
        target.listView = finder.castView(view, 2131427608, "field 'listView'");
        // The empty view is also required, so a layout without it fails at bind time rather than
        // later when onEvent attaches it.
        view = finder.findRequiredView(source, 2131427395, "field 'emptyView'");
        target.emptyView = finder.castView(view, 2131427395, "field 'emptyView'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.emptyView = null;
    }
}
