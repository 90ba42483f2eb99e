package com.qualeto.android.goddess.ui.activity;

import android.text.TextWatcher;

/**
 * Base of the edit screens' watchers, which only act once the text has changed.
 */
abstract class AfterTextChangedWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
