/*
 * Binds MyCharmScoreActivity's single listView field to the required R.id.list view. It fails with
 * the quoted description if that view is missing or not castable, and clears the field on unbind.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.qualeto.android.goddess.R;

public class MyCharmScoreActivity$$ViewBinder<T extends MyCharmScoreActivity> implements ViewBinder<T> {

    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'listView'");
        target.listView = finder.castView(view, R.id.list, "field 'listView'");
    }

    @Override public void unbind(T target) {
        target.listView = null;
    }
}
