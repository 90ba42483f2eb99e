/*
 * Looks up list_view in the source, casts it to the listView field's type and stores it on the
 * target; unbind sets that field back to null.
 */
package com.qualeto.android.goddess.ui.activity;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.qualeto.android.goddess.R;

public class NearbyGoddessActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.NearbyGoddessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");

    }

    @Override public void unbind(T target) {
        target.listView = null;

    }
}
