/*
 * Connects the profile edit screen's text field and unit label to views looked up in the source by
 * id. findRequiredView fails if either view is absent, and unbind clears both references again.
 */
package com.qualeto.android.goddess.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class NormalProfileEditActivity$$ViewBinder<T extends com.qualeto.android.goddess.ui.activity.NormalProfileEditActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only appears in the error raised when this view is missing.
        view = finder.findRequiredView(source, 2131427441, "field 'editView'");
        target.editView = finder.castView(view, 2131427441, "field 'editView'");
        view = finder.findRequiredView(source, 2131427442, "field 'unitView'");
        target.unitView = finder.castView(view, 2131427442, "field 'unitView'");
    }

    /**
     * Nulls exactly the two fields that bind set, so the activity no longer holds these views.
     */
    @Override public void unbind(T target) {
        target.editView = null;
        target.unitView = null;
    }
}
