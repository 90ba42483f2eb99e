package com.qualeto.android.goddess.ui.activity;

import android.text.Editable;

/**
 * Keeps the save item's enabled state in step with the field.
 */
class EditViewWatcher extends AfterTextChangedWatcher {
    final NormalProfileEditActivity activity;

    EditViewWatcher(NormalProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSaveMenu();
    }
}
