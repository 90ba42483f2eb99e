package com.qualeto.android.goddess.ui.activity;

import android.text.Editable;

/**
 * Rebuilds the menu on every change, so the reply item is enabled only while there is content.
 */
class ReplyTextWatcher extends AfterTextChangedWatcher {
    final ReplyGoddessCallActivity activity;

    ReplyTextWatcher(ReplyGoddessCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.invalidateOptionsMenu();
    }
}
