/*
 * Finds the start-certification button in InfoFragment's layout and attaches a
 * StartCertificationClickListener to it. No field is stored, so unbind has nothing to clear.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.view.View;

public class InfoFragment$$ViewBinder<T extends com.qualeto.android.goddess.ui.fragment.certification.InfoFragment>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131427606, "method 'onStartCertificationClick'");
        view.setOnClickListener(new StartCertificationClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
