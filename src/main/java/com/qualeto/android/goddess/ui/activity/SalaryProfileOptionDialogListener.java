/*
 * Writes the option picked in a dialog into the edit view of SalaryProfileEditActivity and then
 * reveals that activity's clear view.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.DialogInterface;
import android.view.View;

import com.qualeto.android.goddess.util.ViewUtils;

class SalaryProfileOptionDialogListener implements DialogInterface.OnClickListener {
    final SalaryProfileEditActivity activity;
    final String[] options;

    SalaryProfileOptionDialogListener(final SalaryProfileEditActivity activity, final String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which indexes options directly, so the dialog must be built from this same array; a
        // value outside it, such as a negative button constant, throws
        // ArrayIndexOutOfBoundsException.
        activity.editView.setText(options[which]);
        ViewUtils.setViewVisibility(activity.clearView, View.VISIBLE);
    }
}
