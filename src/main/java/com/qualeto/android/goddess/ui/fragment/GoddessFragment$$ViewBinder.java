/*
 * Binds GoddessFragment's list view by resource id and clears it on unbind; the fragment builds
 * its header views in code, so only the list needs binding.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class GoddessFragment$$ViewBinder<T extends com.qualeto.android.goddess.ui.fragment.GoddessFragment>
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
        target.listView = null;
    }
}
