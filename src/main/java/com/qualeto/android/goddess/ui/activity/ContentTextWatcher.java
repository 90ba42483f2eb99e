package com.qualeto.android.goddess.ui.activity;

import android.text.Editable;
import android.text.TextUtils;

/**
 * Send is enabled only while the content, trimmed, is not empty.
 */
class ContentTextWatcher extends AfterTextChangedWatcher {
    final PostCallActivity activity;

    ContentTextWatcher(PostCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The menu item exists once onCreateOptionsMenu has run.
        if (activity.sendMenuItem != null) {
            activity.sendMenuItem.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            activity.getMimiActionBar().updateMenuItem(activity.sendMenuItem);
        }
    }
}
