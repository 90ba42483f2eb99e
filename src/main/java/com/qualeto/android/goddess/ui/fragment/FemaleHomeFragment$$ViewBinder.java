/*
 * Binds and releases FemaleHomeFragment's view pager on top of the base tab fragment's binder,
 * whose fields are bound first and cleared first.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class FemaleHomeFragment$$ViewBinder<T extends com.qualeto.android.goddess.ui.fragment.FemaleHomeFragment>
        extends com.qualeto.android.goddess.ui.fragment.BaseTabFragment$$ViewBinder<T> {
    @Override
    public void bind(final Finder finder,
                     final T target,
                     Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws instead of returning null when the layout lacks this id, so a
        // successful bind never leaves the pager field null.
        view = finder.findRequiredView(source, 2131427405, "field 'viewPager'");
        target.viewPager = finder.castView(view, 2131427405, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.viewPager = null;
    }
}
