/*
 * Submits the current text when the keyboard's search action fires, skipping empty text and a
 * missing listener. The search action is reported as handled even when nothing is submitted, while
 * every other action returns false and gets default handling.
 */
package com.qualeto.android.goddess.ui.widget.actionbar;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final MimiSearchView searchView;

  SearchEditorActionListener(MimiSearchView searchView) {
    this.searchView = searchView;
  }

  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled;

    switch (actionId) {
      case EditorInfo.IME_ACTION_SEARCH:

        if (searchView.listener != null && searchView.editText.getText().length() > 0) {
          searchView.listener.onSubmit(searchView.editText.getText().toString());
        }

        handled = true;
        break;

      default:
        handled = false;
    }

    return handled;
  }
}
