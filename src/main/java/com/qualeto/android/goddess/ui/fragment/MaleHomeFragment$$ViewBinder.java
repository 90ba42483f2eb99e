/*
 * Binds MaleHomeFragment's view pager on top of the base tab fragment's bindings, calling the
 * parent first in both bind and unbind.
 */
package com.qualeto.android.goddess.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class MaleHomeFragment$$ViewBinder<T extends com.qualeto.android.goddess.ui.fragment.MaleHomeFragment>
        extends com.qualeto.android.goddess.ui.fragment.BaseTabFragment$$ViewBinder<T> {
    @Override
    public void bind(final Finder finder,
                     final T target,
                     Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, 2131427405, "field 'viewPager'");
        target.viewPager = finder.castView(view, 2131427405, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulled after the parent clears its fields, so no reference to the old view tree remains
        // once the fragment's view is gone.
        target.viewPager = null;
    }
}
