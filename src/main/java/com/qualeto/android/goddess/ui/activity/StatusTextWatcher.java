package com.qualeto.android.goddess.ui.activity;

import android.text.Editable;

/**
 * Keeps the character count under the status field current.
 */
class StatusTextWatcher extends AfterTextChangedWatcher {
    final StatusProfileEditActivity activity;

    StatusTextWatcher(StatusProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateCount();
    }
}
