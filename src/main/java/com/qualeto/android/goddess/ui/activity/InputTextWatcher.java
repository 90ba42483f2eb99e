/*
 * Keeps the chat input bar's two buttons in step with the text field. After every edit, the send
 * button is shown and enabled only when the text holds a non-whitespace character; otherwise the
 * voice button takes its place. The other two TextWatcher callbacks are empty.
 */
package com.qualeto.android.goddess.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;

class InputTextWatcher implements TextWatcher {
    final ChatActivity activity;

    InputTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable ets) {
        // isNotBlank treats whitespace-only input as empty, so typing "   " disables send and
        // keeps the voice button visible.
        boolean text = StringUtils.isNotBlank(ets.toString());
        activity.sendButton.setEnabled(text);
        if (text) {
            ViewUtils.setViewVisibility(activity.sendButton, View.VISIBLE);
            ViewUtils.setViewVisibility(activity.addVoiceButton, View.INVISIBLE);
        } else {
            ViewUtils.setViewVisibility(activity.sendButton, View.INVISIBLE);
            ViewUtils.setViewVisibility(activity.addVoiceButton, View.VISIBLE);
        }
    }
}
