package com.qualeto.android.goddess.ui.activity;

import android.text.Editable;

/**
 * Selects the preset cell that matches the typed profession, or none; the grid has no adapter
 * when there are no presets.
 */
class NicknameTextWatcher extends AfterTextChangedWatcher {
    final ProfessionProfileEditActivity activity;

    NicknameTextWatcher(ProfessionProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.professionAdapter != null) {
            activity.professionAdapter.selectItem(s.toString());
        }
    }
}
